/*
 * Stand-in for the app's back-end server, which can't be had here: BackendStub <port> [data file]
 * answers the six calls on loopback from stubs/backend.json or the file named, keeping nothing.
 */
package com.bralavel.stubs;

import com.bralavel.common.MomeApiConstants;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BackendStub {
    static class User {
        String uid, userName, password, nickName, headPortrait;
        List<String> friends;
    }

    static class Movie {
        String id, title, imagesrc;
    }

    static class Comment {
        String uid, movieId, text, date, distance;
        float star;
        List<String> likes;
    }

    private static final Gson GSON = new Gson();
    private List<User> users;
    private List<Movie> movies;
    private List<Comment> comments;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/backend.json");
        System.out.println("Stand-in back end on http://127.0.0.1:" + args[0]);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        BackendStub stub = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8), BackendStub.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String form = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        Map<String, Object> reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), params);
        } catch (IllegalArgumentException e) {
            reply = failure("bad parameter: " + e.getMessage());
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p) {
        switch (path) {
            case "/user/login.sc":
                for (User user : users) {
                    if (user.userName.equals(p.get("userName")) && user.password.equals(p.get("password"))) {
                        return success(userinfo(user), null);
                    }
                }
                return failure("wrong user name or password");
            case "/movie/getHotMovies.sc": {
                String uid = p.get("userId");
                List<String> friends = friendsOf(uid);
                boolean friendsTab = isFriendsTab(p.get("tabType"));
                List<Movie> hot = new ArrayList<>(movies);
                Map<String, List<Comment>> byMovie = new LinkedHashMap<>();
                movies.forEach(movie -> byMovie.put(movie.id, commentsOn(movie.id)));
                hot.sort(Comparator.comparing(movie -> -byMovie.get(movie.id).size()));
                List<Object> list = new ArrayList<>();
                for (Movie movie : hot) {
                    List<Comment> on = byMovie.get(movie.id);
                    Comment own = on.stream().filter(c -> c.uid.equals(uid)).findFirst().orElse(null);
                    double[] friendStars = on.stream().filter(c -> friends.contains(c.uid))
                            .mapToDouble(c -> c.star).toArray();
                    if (friendsTab && friendStars.length == 0) {
                        continue;
                    }
                    Map<String, Object> out = movie(movie);
                    out.putAll(map("hadSeen", own != null, "myStar", own == null ? null : String.valueOf(own.star),
                            "friendHaveSeen", friendStars.length, "starFromFriendNum", friendStars.length,
                            "friendStar", Arrays.stream(friendStars).average().orElse(0)));
                    list.add(out);
                }
                return success(null, page(list, p.get("pageNum"), p.get("pageListNum")));
            }
            case "/movie/search/findMovieCommentsByMovieId.sc": {
                Movie movie = findMovie(p.get("movieId"));
                if (movie == null) {
                    return failure("no movie " + p.get("movieId"));
                }
                Map<String, Object> out = movie(movie);
                out.put("comments", movieComments(movie.id));
                return success(out, null);
            }
            case "/moviecomments/search/findMovieCommentsByMovieId.sc":
                return success(null, movieComments(p.get("movieId")));
            case "/moments/search/findMovieCommentsByMovieId.sc":
                return success(null, moments(commentsOn(p.get("movieId")), p.get("uid")));
            case "/moments/search/findMomentsByTabType.sc": {
                String uid = p.get("uid");
                List<String> friends = friendsOf(uid);
                boolean friendsTab = isFriendsTab(p.get("tabType"));
                List<Comment> list = comments.stream().filter(c -> !friendsTab || friends.contains(c.uid))
                        .sorted(Comparator.comparing((Comment c) -> c.date).reversed()).collect(Collectors.toList());
                return success(null, page(moments(list, uid), p.get("page"), p.get("size")));
            }
            default:
                return failure("no call " + path);
        }
    }

    private static boolean isFriendsTab(String tabType) {
        return MomeApiConstants.MOVIS_TAB_TYPE_FRIENDS.equals(Integer.valueOf(tabType));
    }

    private List<Comment> commentsOn(String movieId) {
        return comments.stream().filter(c -> c.movieId.equals(movieId)).collect(Collectors.toList());
    }

    private User findUser(String uid) {
        return users.stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null);
    }

    private Movie findMovie(String id) {
        return movies.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    private List<String> friendsOf(String uid) {
        User user = findUser(uid);
        return user == null ? new ArrayList<>() : user.friends;
    }

    private List<Object> movieComments(String movieId) {
        return commentsOn(movieId).stream().map(c -> map("userInfo", userinfo(findUser(c.uid)),
                "comments", c.text, "commentDate", c.date)).collect(Collectors.toList());
    }

    private List<Object> moments(List<Comment> list, String uid) {
        return list.stream().map(c -> {
            User author = findUser(c.uid);
            Movie movie = findMovie(c.movieId);
            return map("headPortrait", author.headPortrait, "nickName", author.nickName,
                    "movieTitle", movie.title, "movieImg", movie.imagesrc, "movieStar", c.star,
                    "comments", c.text, "commentCount", String.valueOf(commentsOn(c.movieId).size()),
                    "publishDate", c.date, "likeNum", String.valueOf(c.likes.size()),
                    "distance", c.distance, "isLiked", c.likes.contains(uid));
        }).collect(Collectors.toList());
    }

    /** Pages count from 1; skip and limit refuse a page below 1 or a size below 0. */
    private static List<Object> page(List<Object> list, String number, String size) {
        int pageSize = Integer.parseInt(size);
        return list.stream().skip((Integer.parseInt(number) - 1L) * pageSize).limit(pageSize).collect(Collectors.toList());
    }

    private static Map<String, Object> movie(Movie movie) {
        return map("id", movie.id, "title", movie.title, "imagesrc", movie.imagesrc);
    }

    private static Map<String, Object> userinfo(User user) {
        return map("uid", user.uid, "userName", user.userName, "nickName", user.nickName, "headPortrait", user.headPortrait);
    }

    private static Map<String, Object> success(Object data, List<Object> dataList) {
        return map("code", 0, "message", "ok", "data", data, "dataList", dataList);
    }

    private static Map<String, Object> failure(String message) {
        return map("code", 1, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
