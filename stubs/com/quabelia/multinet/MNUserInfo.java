/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): a user as the server knows it. */
package com.quabelia.multinet;

public class MNUserInfo {
	public final long userId;
	public final int userSFId;
	public final String userName;
	private final String avatarUrl;

	public MNUserInfo(long userId, int userSFId, String userName, String avatarUrl) {
		this.userId = userId;
		this.userSFId = userSFId;
		this.userName = userName;
		this.avatarUrl = avatarUrl;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
