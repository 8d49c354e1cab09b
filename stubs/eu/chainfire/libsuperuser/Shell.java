// Small working replacement for the root-shell library, which no registry serves: commands run
// through `su`, one a line on its standard input.
package eu.chainfire.libsuperuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class Shell {
    public static class SU {
        /** Whether `su` gives a shell that runs as root. */
        public static boolean available() {
            List<String> output = run(new String[]{"id"});
            if (output != null) {
                for (String line : output) {
                    if (line.contains("uid=0")) {
                        return true;
                    }
                }
            }
            return false;
        }

        /** The commands' standard output, a line an entry, or null when `su` cannot be run. */
        public static List<String> run(String[] commands) {
            try {
                Process process = new ProcessBuilder("su")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                try (Writer in = new OutputStreamWriter(process.getOutputStream())) {
                    for (String command : commands) {
                        in.write(command + "\n");
                    }
                    in.write("exit\n");
                } catch (IOException e) {
                    // su ended before reading its input; its output still tells what happened.
                }
                List<String> output = new ArrayList<>();
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line = out.readLine(); line != null; line = out.readLine()) {
                    output.add(line);
                }
                process.waitFor();
                return output;
            } catch (IOException | InterruptedException e) {
                return null;
            }
        }
    }
}
