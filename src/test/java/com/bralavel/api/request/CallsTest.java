/*
 * Runs each request call against a local BackendStub server and checks what reaches the callback.
 * One server serves the whole class and is stopped at the end, and the proxy is pointed at it
 * again before every test. Recorder captures whichever of success or error fires, and the
 * assertions read it straight after the call, because doRequest completes on the test thread. The
 * expected values come from the data file the server loads.
 */
package com.bralavel.api.request;

import com.bralavel.api.model.MomentsResponseInfo;
import com.bralavel.api.model.MovieCommentsResponseInfo;
import com.bralavel.api.model.MovieResponseInfo;
import com.bralavel.api.model.Userinfo;
import com.bralavel.api.request.base.Request;
import com.bralavel.api.request.base.RequestProxy;
import com.bralavel.api.request.base.ResponseCallback;
import com.bralavel.api.request.base.ResponseError;
import com.bralavel.api.request.base.ResponseResult;
import com.bralavel.common.MomeApiConstants;
import com.bralavel.stubs.BackendStub;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CallsTest {
    private static HttpServer backEnd;

    /**
     * Keeps the reply and the error in separate fields, so a test can check that the other one
     * stayed null; refreshNeeded lets a test switch the hand-over off.
     */
    static class Recorder implements ResponseCallback {
        boolean refreshNeeded = true;
        ResponseResult<?> result;
        ResponseError error;

        public <T> void sucess(Type type, ResponseResult<T> responseResult) {
            result = responseResult;
        }

        public void error(ResponseError requestError) {
            error = requestError;
        }

        public boolean isRefreshNeeded() {
            return refreshNeeded;
        }

        @SuppressWarnings("unchecked")
        <T> List<T> list() {
            return (List<T>) result.getDataList();
        }
    }

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // Port 0 lets the system pick a free port, and pointAtBackEnd reads the real one back from
        // getAddress.
        backEnd = BackendStub.start(0, "stubs/backend.json");
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop(0);
    }

    @Before
    public void pointAtBackEnd() {
        // This is reset before every test, because unreachableBackEndReachesError points the proxy
        // at a dead port.
        RequestProxy.setRequest(new Request("http://127.0.0.1:" + backEnd.getAddress().getPort()));
    }

    @Test
    public void loginAnswersTheUser() {
        Recorder recorder = new Recorder();
        LoginService.login("alice", "secret", recorder);
        Userinfo user = (Userinfo) recorder.result.getData();
        assertEquals("1", user.getUid());
        assertEquals("Alice", user.getNickName());
    }

    @Test
    public void hotMoviesAnswerAPageMostCommentedFirst() {
        Recorder recorder = new Recorder();
        // The server sorts movies by comment count before paging, so this page holds the two
        // most-commented movies, with movie 11 first.
        MovieRequest.getHotMovies("1", 1, 2, MomeApiConstants.MOVIS_TAB_TYPE_HOT_MOVIES, recorder);
        List<MovieResponseInfo> movies = recorder.list();
        assertEquals(2, movies.size());
        assertEquals("11", movies.get(0).getId());
        // hadSeen is true because user 1 commented on movie 11, and friendStar is the average star
        // of user 1's friends' comments on it.
        assertTrue(movies.get(0).getHadSeen());
        assertEquals(3.0f, movies.get(0).getFriendStar(), 0f);
    }

    @Test
    public void movieAnswersWithItsComments() {
        Recorder recorder = new Recorder();
        MovieRequest.findMovieCommentsByMovieId("10", recorder);
        MovieResponseInfo movie = (MovieResponseInfo) recorder.result.getData();
        assertEquals("Harbour Lights", movie.getTitle());
        assertEquals("Bob", movie.getComments().get(0).getUserInfo().getNickName());
    }

    @Test
    public void movieCommentsAnswerEachComment() {
        Recorder recorder = new Recorder();
        MovieCommentsRequest.findMovieCommentsByMovieId("1", "11", recorder);
        List<MovieCommentsResponseInfo> comments = recorder.list();
        assertEquals(3, comments.size());
        assertEquals("Slow but lovely.", comments.get(0).getComments());
    }

    @Test
    public void momentsOfAMovieTellWhatTheUserLiked() {
        Recorder recorder = new Recorder();
        MomentsRequest.findMovieCommentsByMovieId("1", "11", recorder);
        List<MomentsResponseInfo> moments = recorder.list();
        assertEquals(3, moments.size());
        assertEquals("The Long Winter", moments.get(2).getMovieTitle());
        assertTrue(moments.get(2).getIsLiked());
    }

    @Test
    public void momentsOnTheFriendsTabAreFriendsNewestFirst() {
        Recorder recorder = new Recorder();
        // On the friends tab only comments by the user's friends are kept, sorted newest date
        // first, so the first entry is the latest friend comment.
        MomentsRequest.findMomentsByTabType("1", MomeApiConstants.MOVIS_TAB_TYPE_FRIENDS, 1, 10, recorder);
        List<MomentsResponseInfo> moments = recorder.list();
        assertEquals(2, moments.size());
        assertEquals("Bob", moments.get(0).getNickName());
        assertEquals("2026-11-09 19:45", moments.get(0).getPublishDate());
    }

    @Test
    public void wrongOrEmptyPasswordReachesErrorWithTheMessage() {
        // An empty password is sent as password= and fails the same way as a wrong one.
        for (String password : new String[] {"wrong", ""}) {
            Recorder recorder = new Recorder();
            LoginService.login("alice", password, recorder);
            assertNull(recorder.result);
            assertEquals("wrong user name or password", recorder.error.getMessage());
        }
    }

    @Test
    public void unreachableBackEndReachesError() throws Exception {
        // Binding to port 0 and closing at once leaves a loopback port that nothing listens on, so
        // the connection fails with an IOException, which becomes CODE_NO_REPLY.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        RequestProxy.setRequest(new Request("http://127.0.0.1:" + socket.getLocalPort()));
        Recorder recorder = new Recorder();
        LoginService.login("alice", "secret", recorder);
        assertNull(recorder.result);
        assertEquals(ResponseError.CODE_NO_REPLY, recorder.error.getCode());
    }

    @Test
    public void nothingIsHandedOverWhileNoRefreshIsNeeded() {
        Recorder recorder = new Recorder();
        recorder.refreshNeeded = false;
        // Both a successful and a failed login are tried, so neither branch of the hand-over may
        // fire while refreshNeeded is false, even though both requests still go out.
        LoginService.login("alice", "secret", recorder);
        LoginService.login("alice", "wrong", recorder);
        assertNull(recorder.result);
        assertNull(recorder.error);
    }
}
