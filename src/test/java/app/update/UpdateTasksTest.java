/*
 * Tests pieces of the update flow: UpdateInfoTask asking an in-process fake update service through
 * UpdateManager, the value semantics of DefaultUpdateOptions, DiskUsage's directory size, and the
 * two ProviderFactory choices. managerWithService builds the service side by attaching a local
 * AppUpdateService to a Binder and handing that binder to the manager's connection. As a result,
 * every request in these tests runs synchronously on the test thread.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import playcore.AppUpdateService;
import playcore.AppUpdateServiceCallback;
import provision.ContextProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The Play Store's side, in this process: it answers with the reply given, or fails. */
    private UpdateManager managerWithService(Bundle reply) {
        Binder binder = new Binder();
        // The binder carries a local AppUpdateService object, so calls made on it run in this
        // process.
        binder.attachInterface(new AppUpdateService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void requestUpdateInfo(String packageName, Bundle request, AppUpdateServiceCallback callback) throws RemoteException {
                // A null reply stands for a lost service and makes the call throw RemoteException.
                if (reply == null) {
                    throw new RemoteException("Play Store gone");
                }
                callback.onRequestInfo(reply);
            }
        }, AppUpdateService.DESCRIPTOR);
        UpdateManager manager = new UpdateManager(app);
        // Calls the connection directly, as if binding had just finished; a null component name is
        // enough here.
        manager.connection.onServiceConnected(null, binder);
        return manager;
    }

    @Test
    public void updateInfoTaskCompletesWithTheInfoForThePackage() {
        Bundle reply = new Bundle();
        reply.putInt("version.code", 407);
        reply.putInt("update.availability", 2);
        TaskCompletionSource<AppUpdateInfo> result = new TaskCompletionSource<>();
        // Runs synchronously, so the result is already set when run returns; the package name
        // comes from the task, and the version code and availability come from the reply bundle.
        new UpdateInfoTask(managerWithService(reply), new TaskCompletionSource<>(), app.getPackageName(), result).run();
        AppUpdateInfo info = result.getTask().getResult();
        assertEquals(app.getPackageName(), info.packageName());
        assertEquals(407, info.availableVersionCode());
        assertEquals(2, info.updateAvailability());
    }

    @Test
    public void updateInfoTaskFailsWhenTheServiceIsGone() {
        TaskCompletionSource<AppUpdateInfo> result = new TaskCompletionSource<>();
        new UpdateInfoTask(managerWithService(null), new TaskCompletionSource<>(), app.getPackageName(), result).run();
        // The task fails the result with an exception whose cause is the RemoteException.
        assertTrue(result.getTask().getException().getCause() instanceof RemoteException);
    }

    @Test
    public void defaultUpdateOptionsIsAValue() {
        DefaultUpdateOptions options = new DefaultUpdateOptions(1, false);
        // Equality crosses types: the value equals the library's own default options for type 1.
        assertEquals(AppUpdateOptions.defaultOptions(1), options);
        assertEquals(new DefaultUpdateOptions(1, false).hashCode(), options.hashCode());
        // The allowAssetPackDeletion flag takes part in equality.
        assertNotEquals(new DefaultUpdateOptions(1, true), options);
        assertEquals("AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=false}", options.toString());
    }

    @Test
    public void directorySizeAddsUpTheFiles() throws Exception {
        File sub = folder.newFolder("a", "b");
        Files.write(new File(sub, "x").toPath(), new byte[10]);
        Files.write(folder.newFile("y").toPath(), new byte[5]);
        // The size counts files in nested folders too: 10 bytes under a/b plus 5 at the root makes
        // 15.
        assertEquals(15, DiskUsage.directorySize(folder.getRoot()));
    }

    @Test
    public void providerFactoryGivesDiskUsageOrTheLocalTestingDir() throws Exception {
        ContextProvider contextProvider = new ContextProvider(app);
        // Index 0 gives a DiskUsage bound, through the holder, to the application context.
        assertSame(app, ((DiskUsage) new ProviderFactory(new AppContextHolder(contextProvider), 0).provide()).context);
        // Index 1 reads the local_testing_dir metadata, which is null while the app has none.
        assertNull(new ProviderFactory(contextProvider, 1).provide());
        Bundle metaData = new Bundle();
        metaData.putString("local_testing_dir", "local_testing");
        // Edits the shadow package info in place, so the next provide call sees the new metadata.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("local_testing", new ProviderFactory(contextProvider, 1).provide());
    }
}
