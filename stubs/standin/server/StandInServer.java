// Stand-in for the app's servers (the *.example hosts, the upload and image hosts, WeChat Pay's
// api.mch.weixin.qq.com): a small HTTP/1.1 server on 127.0.0.1 that the app reaches as its HTTP
// proxy, through the JVM's standard settings, with no URL of the code changed:
//   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=P -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=P
//   -Dhttp.nonProxyHosts= -Djavax.net.ssl.trustStore=target/standin.p12 -Djavax.net.ssl.trustStorePassword=standin
// -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=P (for clients that take no HTTP proxy).
// Plain requests arrive with absolute URIs; CONNECT host:443 (HTTP or SOCKS5) is answered and the
// connection goes on inside TLS, with the certificate of target/standin.p12 (made by build/standin-keystore.sh;
// -Dstandin.keystore overrides the path). Each answer is computed by Routes from the Store.
package standin.server;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer {

    public static final String KEYSTORE_PASSWORD = "standin";

    private final ServerSocket serverSocket;
    private final Store store;
    private final Routes routes;
    private SSLContext tls;
    private volatile boolean running = true;

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        this.routes = Routes.all();
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the stand-in on port (0 for a free one), seeded from seed.json. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, Store.seeded());
    }

    /**
     * For in-process tests: starts the stand-in on a free port and points this JVM at it (proxy,
     * no proxy exceptions, trust store). Call it before the first https connection of the JVM.
     */
    public static StandInServer startForTests() throws IOException {
        ensureKeystore();
        StandInServer server = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("socksProxyHost", "127.0.0.1");
        System.setProperty("socksProxyPort", String.valueOf(server.port()));
        System.setProperty("javax.net.ssl.trustStore", keystorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    static String keystorePath() {
        return System.getProperty("standin.keystore", "target/standin.p12");
    }

    /** Makes the keystore with build/standin-keystore.sh when it is not there yet. */
    static void ensureKeystore() throws IOException {
        if (new File(keystorePath()).exists()) return;
        try {
            new ProcessBuilder("bash", "build/standin-keystore.sh", keystorePath()).inheritIO().start().waitFor();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (running) e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        try {
            Socket s = socket;
            InputStream in = new BufferedInputStream(s.getInputStream());
            in.mark(1);
            boolean socks = in.read() == 5;
            in.reset();
            Request req = socks ? null : Request.read(in, null);
            String host = socks ? socks(in, s.getOutputStream()) : null;
            if (host != null || req != null && "CONNECT".equals(req.method)) {
                if (host == null) {
                    host = req.target.replaceFirst(":\\d+$", "");
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                // nothing is buffered yet (the client waits for the 200): the plain form, which Conscrypt (the TLS under Robolectric) also has
                SSLSocket ssl = (SSLSocket) (in.available() == 0 ? tls().getSocketFactory().createSocket(s, host, s.getPort(), true)
                        : tls().getSocketFactory().createSocket(s, in, true));
                ssl.setUseClientMode(false);
                s = ssl;
                in = new BufferedInputStream(ssl.getInputStream());
                req = Request.read(in, host);
            }
            if (req == null) return;
            req.store = store;
            Answer answer;
            try {
                answer = routes.dispatch(req);
            } catch (Answer a) {
                answer = a;
            } catch (Exception e) {
                e.printStackTrace();
                answer = Answer.text(500, "text/plain", String.valueOf(e));
            }
            answer.write(s.getOutputStream(), "HEAD".equals(req.method));
        } catch (IOException e) {
            System.err.println("[standin] " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A SOCKS5 CONNECT (clients that take no HTTP proxy, such as Apache's DefaultHttpClient, reach
     * the stand-in through the JVM's socksProxyHost): answers without authentication and gives the
     * host asked for; the connection then goes on inside TLS, as after an HTTP CONNECT.
     */
    private static String socks(InputStream in, OutputStream out) throws IOException {
        DataInputStream data = new DataInputStream(in);
        data.readUnsignedByte();
        data.skipBytes(data.readUnsignedByte());
        out.write(new byte[] {5, 0});
        out.flush();
        data.skipBytes(3);
        int type = data.readUnsignedByte();
        byte[] address = new byte[type == 3 ? data.readUnsignedByte() : type == 4 ? 16 : 4];
        data.readFully(address);
        data.readUnsignedShort();
        out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        out.flush();
        return type == 3 ? new String(address, StandardCharsets.US_ASCII) : InetAddress.getByAddress(address).getHostAddress();
    }

    private synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            ensureKeystore();
            try (InputStream in = new FileInputStream(keystorePath())) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(in, KEYSTORE_PASSWORD.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(kmf.getKeyManagers(), null, null);
                tls = context;
            } catch (Exception e) {
                throw new IOException("stand-in keystore " + keystorePath() + ": " + e, e);
            }
        }
        return tls;
    }

    /** Runs the stand-in on the given port (default 8899) and prints the settings that point a JVM at it. */
    public static void main(String[] args) throws Exception {
        ensureKeystore();
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        int p = server.port();
        System.out.println("Stand-in for the app's servers on 127.0.0.1:" + p + ". Point a JVM at it with:");
        System.out.println("  -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + p + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + p
                + " -Dhttp.nonProxyHosts= -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=" + p + " -Djavax.net.ssl.trustStore=" + keystorePath()
                + " -Djavax.net.ssl.trustStorePassword=" + KEYSTORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        System.out.println("or curl: curl -x http://127.0.0.1:" + p + " 'http://mapi.service.example/v6.9.3/Api/Page/Home?page=0'");
        Thread.currentThread().join();
    }
}
