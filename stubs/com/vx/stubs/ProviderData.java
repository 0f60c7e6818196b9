/*
 * Stand-in for the provider's subscriber records and call billing. It replaces the provider's
 * back end for tests: accounts and the call rate come from provider.txt on the test classpath,
 * and calls recorded by the engine stand-in are billed here and read by the web stand-in.
 */
package com.vx.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderData {

  /** One subscriber line of provider.txt. */
  public static final class Account {
    public final String password;
    public final BigDecimal credit;

    Account(String password, BigDecimal credit) {
      this.password = password;
      this.credit = credit;
    }
  }

  /** A finished, connected call and what it cost. */
  public static final class CallRecord {
    public final String user;
    public final String number;
    public final long startMillis;
    public final int durationSeconds;
    public final BigDecimal cost;

    CallRecord(String user, String number, long startMillis, int durationSeconds, BigDecimal cost) {
      this.user = user;
      this.number = number;
      this.startMillis = startMillis;
      this.durationSeconds = durationSeconds;
      this.cost = cost;
    }
  }

  private static Map<String, Account> accounts;
  private static BigDecimal rate;
  private static final List<CallRecord> records = new ArrayList<>();

  private ProviderData() {
  }

  private static synchronized void load() {
    if (accounts != null) {
      return;
    }
    InputStream in = ProviderData.class.getResourceAsStream("/provider.txt");
    if (in == null) {
      in = Thread.currentThread().getContextClassLoader().getResourceAsStream("provider.txt");
    }
    if (in == null) {
      throw new IllegalStateException("provider.txt is not on the classpath");
    }
    Map<String, Account> loaded = new LinkedHashMap<>();
    BigDecimal loadedRate = BigDecimal.ZERO;
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] parts = line.split("\\s+");
        if (parts[0].equals("rate")) {
          loadedRate = new BigDecimal(parts[1]);
        } else if (parts[0].equals("account")) {
          loaded.put(parts[1], new Account(parts[2], new BigDecimal(parts[3])));
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("cannot read provider.txt", e);
    }
    accounts = loaded;
    rate = loadedRate;
  }

  /** The account with this user name, or null. */
  public static synchronized Account account(String user) {
    load();
    return (user == null) ? null : accounts.get(user);
  }

  public static synchronized boolean checkPassword(String user, String password) {
    Account account = account(user);
    return account != null && account.password.equals(password);
  }

  /** True when the number is a subscriber's number. */
  public static synchronized boolean isSubscriber(String number) {
    return account(number) != null;
  }

  /** Price per minute. */
  public static synchronized BigDecimal rate() {
    load();
    return rate;
  }

  /** duration x rate / 60, rounded half up to 2 decimals. */
  public static synchronized BigDecimal cost(int durationSeconds) {
    return rate().multiply(BigDecimal.valueOf(durationSeconds))
        .divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
  }

  public static synchronized CallRecord recordCall(String user, String number, long startMillis,
      int durationSeconds) {
    CallRecord record = new CallRecord(user, number, startMillis, durationSeconds, cost(durationSeconds));
    records.add(record);
    return record;
  }

  /** Starting credit less the cost of the user's recorded calls; null for an unknown user. */
  public static synchronized BigDecimal balance(String user) {
    Account account = account(user);
    if (account == null) {
      return null;
    }
    BigDecimal balance = account.credit;
    for (CallRecord record : records) {
      if (record.user.equals(user)) {
        balance = balance.subtract(record.cost);
      }
    }
    return balance;
  }

  /** The user's recorded calls, newest first. */
  public static synchronized List<CallRecord> calls(String user) {
    List<CallRecord> result = new ArrayList<>();
    for (CallRecord record : records) {
      if (record.user.equals(user)) {
        result.add(record);
      }
    }
    // Recorded in end order; reversing first keeps the later-ended call first on equal starts.
    Collections.reverse(result);
    result.sort((a, b) -> Long.compare(b.startMillis, a.startMillis));
    return result;
  }

  /** Forgets all recorded calls; accounts and the rate stay as loaded. */
  public static synchronized void reset() {
    records.clear();
  }
}
