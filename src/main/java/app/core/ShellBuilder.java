/*
 * Starts su, writes "id -u" and reads the first reply line on a helper thread with a timeout; the
 * reply picks the RootShell kind, and any failure destroys the process and throws
 * NoShellException.
 */
package app.core;

import com.topjohnwu.superuser.NoShellException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Starts a {@link RootShell}: runs "su" and asks it for its user id within {@link #timeout} seconds. */
public final class ShellBuilder {
    /** Seconds to wait for the new shell to answer. */
    public long timeout = 20L;

    public RootShell build() {
        Process process;
        try {
            // Error output shares the read stream, so an error line can be the first reply; it
            // isn't "0", giving a non-root shell.
            process = new ProcessBuilder("su").redirectErrorStream(true).start();
        } catch (Exception e) {
            throw new NoShellException("Unable to create a shell", e);
        }
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            OutputStream in = process.getOutputStream();
            in.write("id -u\n".getBytes(StandardCharsets.UTF_8));
            in.flush();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // readLine blocks, so it runs on the executor to let get time out.
            Future<String> answer = reader.submit(out::readLine);
            String uid = answer.get(timeout, TimeUnit.SECONDS);
            if (uid == null) {
                throw new NoShellException("The shell ended before it answered");
            }
            // A reply of " 0 " trims to "0" and gives root; "2000" gives non-root.
            return new RootShell(process, "0".equals(uid.trim()) ? RootShell.ROOT_SHELL : RootShell.NON_ROOT_SHELL);
        } catch (NoShellException e) {
            process.destroy();
            throw e;
        } catch (Exception e) {
            process.destroy();
            throw new NoShellException("Unable to create a shell", e);
        } finally {
            reader.shutdownNow();
        }
    }
}
