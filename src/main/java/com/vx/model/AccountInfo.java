package com.vx.model;

/**
 * The logged-in SIP account as stored by login: user name, password, the switch's domain and the
 * subscriber id.
 */
public class AccountInfo {
	/**
	 * LoginActivity stores the user name here and again as the subscriber id, and the proxy
	 * address as the domain.
	 */
	private String userName;
	private String password;
	private String domain;
	private String subscriberId;

	public AccountInfo(String userName, String password, String domain, String subscriberId) {
		this.userName = userName;
		this.password = password;
		this.domain = domain;
		this.subscriberId = subscriberId;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getDomain() {
		return domain;
	}

	public String getSubscriberId() {
		return subscriberId;
	}
}
