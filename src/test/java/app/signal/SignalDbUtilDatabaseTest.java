/*
 * Runs SignalDbUtil's storage code against an in-memory SQLite database holding an offline-signal
 * table keyed by timestamp and a statistics table keyed by name. Signals are stored as serialized
 * protobuf bytes and parsed when read back. Statistics rows are inserted once, then incremented,
 * read by index and reset.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalDbUtilDatabaseTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        // A null path gives an in-memory database, and @Before creates fresh tables for every
        // test.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY KEY, serialized_proto_data BLOB)");
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY KEY, value INTEGER)");
    }

    @Test
    public void storedSignalsReadBackAndUnparsableRowsAreSkipped() {
        SignalDbUtil.storeOfflineSignal(db, 1L, new byte[]{0x08, 0x01});
        // Same timestamp as the row above, and the row read back holds 150, so this write replaces
        // the first.
        SignalDbUtil.storeOfflineSignal(db, 1L, new byte[]{0x08, (byte) 0x96, 0x01});
        // A record that fails to parse; readOfflineSignals skips it rather than failing, so only
        // one signal comes back.
        SignalDbUtil.storeOfflineSignal(db, 2L, new byte[]{0x08});
        ArrayList signals = SignalDbUtil.readOfflineSignals(db);
        assertEquals(1, signals.size());
        assertEquals(150L, (long) ((OfflineSignal) signals.get(0)).fields.getField(1).getVarintList().get(0));
    }

    @Test
    public void statisticsCountRequests() {
        for (String name : new String[]{"failed_requests", "total_requests", "completed_requests", "last_successful_request_time"}) {
            // The rows must exist before incrementStatistics and getStatisticValue can count
            // anything.
            SignalDbUtil.insertStatistic(db, name);
        }
        SignalDbUtil.incrementStatistics(db, false, false);
        SignalDbUtil.incrementStatistics(db, false, true);
        SignalDbUtil.incrementStatistics(db, true, true);
        // After the three calls, indexes 0 and 1 read 1, index 2 reads 0 and index 3 reads 2.
        assertEquals(1, SignalDbUtil.getStatisticValue(db, 0));
        assertEquals(1, SignalDbUtil.getStatisticValue(db, 1));
        assertEquals(0, SignalDbUtil.getStatisticValue(db, 2));
        assertEquals(2, SignalDbUtil.getStatisticValue(db, 3));
        assertEquals(0L, SignalDbUtil.getLastSuccessfulRequestTime(db));
        // Index 3 drops to 0 after this reset, so it reads completed_requests.
        SignalDbUtil.resetStatistic(db, "completed_requests");
        assertEquals(0, SignalDbUtil.getStatisticValue(db, 3));
        assertTrue(SignalDbUtil.queryStatisticCursor(db, 1).moveToFirst());
    }
}
