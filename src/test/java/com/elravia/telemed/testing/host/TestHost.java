package com.elravia.telemed.testing.host;

import com.elravia.telemed.backend.Backend;

import java.io.IOException;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's side of a run: the stand-in backend on the ports the app's setting names
 * (src/main/assets/alternative.endpoints.json, the entry the app takes first). One per JVM.
 */
public final class TestHost {

    private static Backend backend;

    private TestHost() {
    }

    /** The running backend, started on first use. */
    public static synchronized Backend backend() throws IOException {
        if (backend == null) {
            String endpoints = new String(Files.readAllBytes(Paths.get("src/main/assets/alternative.endpoints.json")),
                    StandardCharsets.UTF_8);
            backend = startWhenFree(port(endpoints, "url"), port(endpoints, "ws"));
        }
        return backend;
    }

    /** A fresh backend with the seed's data only. */
    public static synchronized Backend restartBackend() throws IOException {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        return backend();
    }

    /** Other test JVMs on this machine use the same ports: wait (up to 10 min) until they are free. */
    private static Backend startWhenFree(int port, int wsPort) throws IOException {
        for (int i = 0; ; i++) {
            try {
                return Backend.start(port, wsPort);
            } catch (BindException e) {
                if (i >= 600) throw e;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    throw new IOException(interrupted);
                }
            }
        }
    }

    private static int port(String endpoints, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"[a-z]+://[^:/]+:(\\d+)").matcher(endpoints);
        if (!m.find()) {
            throw new IllegalStateException("No " + key + " with a port in alternative.endpoints.json");
        }
        return Integer.parseInt(m.group(1));
    }
}
