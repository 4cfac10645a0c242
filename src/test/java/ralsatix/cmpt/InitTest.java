/*
 * Runs registerUser, addScore and getTopList through Init against a local LeaderboardServer and
 * checks both the returned values and the error codes. The class picks a free port once and puts
 * it into the cmpt.api.link system property before any test runs. Each call gets an Answer
 * listener, and Answer.await runs the Robolectric main looper until a callback arrives or 20
 * seconds pass.
 */
package ralsatix.cmpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ralsatix.cmpt.model.TopListItem;
import ralsatix.cmpt.model.User;
import ralsatix.cmpt.response.Error;
import ralsatix.cmpt.response.ObjectRetrievalListener;
import ralsatix.cmpt.stub.LeaderboardServer;

/**
 * Три задачи библиотеки через Init против заглушки сервера из stubs/
 */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    /**
     * freePort closes its socket before returning, so each LeaderboardServer can bind the same
     * port again.
     */
    private static final int PORT = freePort();

    static {
        // Because this static block runs when the class loads, the address is set before any test
        // or Init call.
        System.setProperty("cmpt.api.link", "http://127.0.0.1:" + PORT + "/cmpt/public/ApiForApp");
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Init init = Init.getInstance();

    @Test
    public void registerUserReturnsStoredUser() throws Exception {
        // try-with-resources stops the server when the test ends, and each test starts a new
        // server, so users and scores kept in memory never carry over between tests.
        try (LeaderboardServer server = new LeaderboardServer(PORT)) {
            Answer<User> answer = new Answer<>();
            init.registerUser("Иван", "+79001234567", "ivan@example.com", "u1", "com.game", context, answer);
            User user = answer.await().value;
            assertEquals("Иван", user.getName());
            assertEquals("+79001234567", user.getPhone());
            assertEquals("ivan@example.com", user.getEmail());
            assertEquals("u1", user.getUserId());
            assertEquals("com.game", user.getPackageName());
        }
    }

    @Test
    public void addScoreReturnsScore() throws Exception {
        try (LeaderboardServer server = new LeaderboardServer(PORT)) {
            // The score goes out as the string "150", and the test expects the Integer 150 back.
            assertEquals(Integer.valueOf(150), addScore("u1", "150", "3").value);
        }
    }

    @Test
    public void getTopListHoldsScoresOfRangeHighestFirst() throws Exception {
        try (LeaderboardServer server = new LeaderboardServer(PORT)) {
            addScore("u1", "20", "1");
            addScore("u2", "300", "5");
            addScore("u3", "100", "2");
            // The server dates each score with LocalDate.now(), so the range today to today takes
            // in all three scores.
            String today = LocalDate.now().toString();

            Answer<TopListItem[]> answer = new Answer<>();
            init.getTopList(today, today, context, answer);
            TopListItem[] items = answer.await().value;
            assertEquals(3, items.length);
            // The scores are added in the order 20, 300, 100 and must come back highest first:
            // 300, 100, 20.
            assertEquals("u2", items[0].getUserId());
            assertEquals("com.game", items[0].getPackageName());
            assertEquals("300", items[0].getScoreCount());
            assertEquals("5", items[0].getLevel());
            assertEquals("100", items[1].getScoreCount());
            assertEquals("20", items[2].getScoreCount());

            Answer<TopListItem[]> before = new Answer<>();
            // This range ends yesterday, so it leaves out every score dated today, and the result
            // is an empty list, not an error.
            init.getTopList("2000-01-01", LocalDate.now().minusDays(1).toString(), context, before);
            assertEquals(0, before.await().value.length);
        }
    }

    @Test
    public void failuresReachErrWithTheirCode() throws Exception {
        try (LeaderboardServer server = new LeaderboardServer(PORT)) {
            Answer<User> refused = new Answer<>();
            // With an empty user_id the server refuses (success 0), and the test expects that
            // refusal to reach err with code 0 and the server's message.
            init.registerUser("Иван", "", "", "", "com.game", context, refused);
            Error error = refused.await().error;
            assertEquals(0, error.getCode());
            assertEquals("user_id and package_name are required", error.getMessage());
        }
        // The try block has already stopped the server, so nothing answers on the port, and the
        // expected code is -2.
        assertEquals(-2, addScore("u1", "150", "3").error.getCode());
    }

    /**
     * Blocks until Init calls back; the caller reads either value or error from the returned
     * Answer.
     */
    private Answer<Integer> addScore(String userId, String score, String level) throws InterruptedException {
        Answer<Integer> answer = new Answer<>();
        init.addScore(userId, score, "com.game", level, context, answer);
        return answer.await();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Слушатель, который запоминает ответ
     */
    private static final class Answer<T> implements ObjectRetrievalListener<T> {
        private T value;
        private Error error;
        /**
         * Either callback sets done; await polls it.
         */
        private boolean done;

        @Override
        public void receivedObject(T value) {
            this.value = value;
            done = true;
        }

        @Override
        public void err(Error error) {
            this.error = error;
            done = true;
        }

        /**
         * Waits in 10 ms steps. On each step, idle() runs the tasks queued on the Robolectric main
         * looper, which would otherwise stay queued while the test thread waits.
         */
        Answer<T> await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 20000;
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Fails with this message if 20 seconds pass with no callback.
            assertTrue("no answer in time", done);
            return this;
        }
    }
}
