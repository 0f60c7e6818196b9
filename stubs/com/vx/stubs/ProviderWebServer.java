/*
 * Stand-in for the provider's web servers (balance, call history and contact status), for test
 * runs. An HTTP server on 127.0.0.1 answers from the request and ProviderData:
 *   GET  /balance?user=U&password=P  -> text/plain balance "%.2f", or 403
 *   GET  /webcdr?user=U&pass=P       -> text/xml <calls><call>...</call></calls>, newest first, or 403
 *   POST /contacts  request=<JSON>   -> JSON {"STATUS":"OK","DATA":[subscriber numbers]} or
 *                                       {"STATUS":"ERROR","MESSAGE":...}
 */
package com.vx.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderWebServer {

  private final HttpServer server;

  private ProviderWebServer(HttpServer server) {
    this.server = server;
  }

  /** Starts on 127.0.0.1 at port (0 picks a free one). */
  public static ProviderWebServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/balance", ProviderWebServer::balance);
    server.createContext("/webcdr", ProviderWebServer::webcdr);
    server.createContext("/contacts", ProviderWebServer::contacts);
    server.start();
    return new ProviderWebServer(server);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** For example url("/balance") gives "http://127.0.0.1:PORT/balance". */
  public String url(String path) {
    return "http://127.0.0.1:" + port() + path;
  }

  public void stop() {
    server.stop(0);
  }

  private static void balance(HttpExchange exchange) throws IOException {
    Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
    String user = query.get("user");
    if (!ProviderData.checkPassword(user, query.get("password"))) {
      send(exchange, 403, "text/plain", "Invalid user name or password");
      return;
    }
    send(exchange, 200, "text/plain", String.format(Locale.US, "%.2f", ProviderData.balance(user)));
  }

  private static void webcdr(HttpExchange exchange) throws IOException {
    Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
    String user = query.get("user");
    if (!ProviderData.checkPassword(user, query.get("pass"))) {
      send(exchange, 403, "text/plain", "Invalid user name or password");
      return;
    }
    SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
    StringBuilder xml = new StringBuilder("<calls>");
    for (ProviderData.CallRecord call : ProviderData.calls(user)) {
      Date start = new Date(call.startMillis);
      xml.append("<call><number>").append(escape(call.number)).append("</number>")
          .append("<callStartDate>").append(date.format(start)).append("</callStartDate>")
          .append("<callStartTime>").append(time.format(start)).append("</callStartTime>")
          .append("<durationCost>").append(call.durationSeconds).append("sec  ")
          .append(call.cost.toPlainString())
          .append("</durationCost></call>");
    }
    xml.append("</calls>");
    send(exchange, 200, "text/xml", xml.toString());
  }

  /** Answers which of the posted numbers are subscriber numbers. */
  private static void contacts(HttpExchange exchange) throws IOException {
    JSONObject answer = new JSONObject();
    try {
      String body = read(exchange.getRequestBody());
      JSONObject request = new JSONObject(parse(body).get("request"));
      Object user = request.opt("LOGINUSER");
      ProviderData.Account account = ProviderData.account((user == null) ? null : user.toString());
      String secret = request.optString("LOGINSECRET");
      if (account == null || !sha1Hex(account.password).equalsIgnoreCase(secret)) {
        answer.put("STATUS", "ERROR").put("MESSAGE", "Invalid login");
      } else if (!"SUBSCRIBER".equals(request.optString("SECTION"))
          || !"CONTACTSTATUS".equals(request.optString("ACTION"))) {
        answer.put("STATUS", "ERROR").put("MESSAGE", "Unknown request");
      } else {
        JSONArray numbers = request.optJSONArray("DATA");
        JSONArray known = new JSONArray();
        for (int i = 0; numbers != null && i < numbers.length(); i++) {
          String number = numbers.get(i).toString();
          if (ProviderData.isSubscriber(number)) {
            known.put(number);
          }
        }
        answer.put("STATUS", "OK").put("DATA", known);
      }
    } catch (JSONException | NullPointerException e) {
      try {
        answer = new JSONObject().put("STATUS", "ERROR").put("MESSAGE", "Malformed request");
      } catch (JSONException impossible) {
        throw new IllegalStateException(impossible);
      }
    }
    send(exchange, 200, "application/json", answer.toString());
  }

  private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
    Map<String, String> values = new HashMap<>();
    if (form == null) {
      return values;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    return values;
  }

  private static String read(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    while ((n = in.read(buffer)) > 0) {
      bytes.write(buffer, 0, n);
    }
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** Lowercase hex SHA-1 of the password's ISO-8859-1 bytes, as the app sends it. */
  static String sha1Hex(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.ISO_8859_1));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
