// Stand-in for the app's server (the backend behind Constants.baseUrl), which cannot be had here.
// JDK only, listens on 127.0.0.1. It answers from its settings and from what it stored, nothing else:
//   GET  /api/preferences            -> {"code":0,"msg":"ok","data":{"privacy":<configured>}}
//   POST /api/...                    -> stores the body, {"code":0,"msg":"received","data":null}
//   GET  /api/records?path=/api/xxx  -> JSON array of the bodies posted to that path, in order
// Standalone: java stubs/com/selvoto/stub/server/AppServerStub.java [port] [privacy=true|false]
// (also appends each stored body to ./app-server-records.jsonl).
package com.selvoto.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServerStub {

  private final HttpServer server;
  private final boolean privacy;
  private final Path recordFile;
  private final Map<String, List<String>> stored = new ConcurrentHashMap<>();

  private AppServerStub(HttpServer server, boolean privacy, Path recordFile) {
    this.server = server;
    this.privacy = privacy;
    this.recordFile = recordFile;
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    boolean privacy = args.length < 2 || Boolean.parseBoolean(args[1].replace("privacy=", ""));
    AppServerStub stub = start(port, privacy, Paths.get("app-server-records.jsonl"));
    System.out.println("App server stand-in on " + stub.baseUrl() + " privacy=" + privacy
        + " (run the app with -Dpalm.baseUrl=" + stub.baseUrl() + ")");
  }

  /** Starts on 127.0.0.1:port (0 = any free port). */
  public static AppServerStub start(int port, boolean privacy) throws IOException {
    return start(port, privacy, null);
  }

  private static AppServerStub start(int port, boolean privacy, Path recordFile) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    AppServerStub stub = new AppServerStub(server, privacy, recordFile);
    server.createContext("/api/", stub::handle);
    server.start();
    return stub;
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** The JSON bodies posted to path (e.g. "/api/launch"), in order. */
  public List<String> records(String path) {
    List<String> list = stored.get(path);
    if (list == null) {
      return new ArrayList<>();
    }
    synchronized (list) {
      return new ArrayList<>(list);
    }
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String method = exchange.getRequestMethod();
    if ("POST".equals(method)) {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      List<String> list = stored.computeIfAbsent(path, k -> new ArrayList<>());
      synchronized (list) {
        list.add(body);
      }
      if (recordFile != null) {
        String line = "{\"path\":\"" + path + "\",\"body\":" + body.replace('\n', ' ') + "}\n";
        Files.write(recordFile, line.getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
      }
      respond(exchange, 200, "{\"code\":0,\"msg\":\"received\",\"data\":null}");
    } else if ("GET".equals(method) && "/api/preferences".equals(path)) {
      respond(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"privacy\":" + privacy + "}}");
    } else if ("GET".equals(method) && "/api/records".equals(path)) {
      String query = exchange.getRequestURI().getRawQuery();
      String wanted = "";
      if (query != null && query.startsWith("path=")) {
        wanted = URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8);
      }
      respond(exchange, 200, "[" + String.join(",", records(wanted)) + "]");
    } else {
      respond(exchange, 404, "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
    }
  }

  private static void respond(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
