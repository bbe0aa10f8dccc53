/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): what a session tells its handlers. */
package com.quabelia.multinet.core;

import com.quabelia.multinet.MNErrorInfo;
import com.quabelia.multinet.MNGameParams;
import com.quabelia.multinet.MNUserInfo;

public interface IMNSessionEventHandler {
	void mnSessionLoginInitiated();
	void mnSessionStatusChanged(int newStatus, int oldStatus);
	void mnSessionUserChanged(long userId);
	void mnSessionRoomUserStatusChanged(int userStatus);
	void mnSessionChatPublicMessageReceived(MNChatMessage chatMessage);
	void mnSessionChatPrivateMessageReceived(MNChatMessage chatMessage);
	void mnSessionJoinRoomInvitationReceived(MNJoinRoomInvitationParams roomInvitationParams);
	void mnSessionGameStartCountdownTick(int remainingSeconds);
	void mnSessionGameFinishedWithResult(MNGameResult gameResult);
	void mnSessionCurrGameResultsReceived(MNCurrGameResults gameResults);
	void mnSessionGameMessageReceived(String messageText, MNUserInfo sender);
	void mnSessionPluginMessageReceived(String pluginName, String message, MNUserInfo sender);
	void mnSessionDoStartGameWithParams(MNGameParams gameParams);
	void mnSessionDoFinishGame();
	void mnSessionDoCancelGame();
	void mnSessionRoomUserJoin(MNUserInfo userInfo);
	void mnSessionRoomUserLeave(MNUserInfo userInfo);
	void mnSessionSocNetLoggedOut(int socNetId);
	void mnSessionErrorOccurred(MNErrorInfo errorInfo);
	void mnSessionDevUsersInfoChanged();
	void mnSessionDefaultGameSetIdChangedTo(int gameId);
	void mnSessionConfigLoaded();
	void mnSessionConfigLoadStarted();
	void mnSessionWebFrontURLReady(String url);
	void mnSessionExecAppCommandReceived(String commName, String commParam);
	void mnSessionExecUICommandReceived(String commName, String commParam);
	boolean mnSessionAppHostCallReceived(MNAppHostCallInfo appHostCall);
	void mnSessionWebEventReceived(String eventName, String eventParams, String eventId);
	void mnSessionSysEventReceived(String eventName, String eventParams, String eventId);
	void mnSessionAppStartParamUpdated(String appStartParam);
}
