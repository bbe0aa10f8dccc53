/*
 * Relays session callbacks to the game as named string messages through Util.SendMessage and
 * Util.SendJsonMessage, and only logs most other callbacks through Util.Info. Status changes
 * become login, logout or room-entry messages. Chat, game messages, room joins and leaves, game
 * start and one error code are forwarded with their fields turned into strings. Four app command
 * names each ask QuabeLiaFacade to show the dashboard, and the UI-command callback runs the
 * dashboard display on the platform's UI thread. The class keeps no state, so callbacks can arrive
 * in any order.
 */
package com.rendara.playphonebingo;

import com.quabelia.multinet.MNDirect;
import com.quabelia.multinet.MNDirectUIHelper;
import com.quabelia.multinet.MNErrorInfo;
import com.quabelia.multinet.MNGameParams;
import com.quabelia.multinet.MNUserInfo;
import com.quabelia.multinet.core.IMNSessionEventHandler;
import com.quabelia.multinet.core.MNAppHostCallInfo;
import com.quabelia.multinet.core.MNChatMessage;
import com.quabelia.multinet.core.MNCurrGameResults;
import com.quabelia.multinet.core.MNGameResult;
import com.quabelia.multinet.core.MNJoinRoomInvitationParams;

public class QuabeLiaSessionEventHandler implements IMNSessionEventHandler {

	@Override
	public void mnSessionLoginInitiated() {
		Util.Info("mnSessionLoginInitiated");
		
	}

	@Override
	public void mnSessionStatusChanged(int newStatus, int oldStatus) {
		Util.Info("mnSessionStatusChanged  newStatus:"+newStatus+" oldStatus:"+oldStatus);
		
		// newStatus is matched against literal codes; any status other than 1, 50, 0 or 100 is
		// only logged above.
		if(newStatus == 1) 
		{
			Util.SendMessage("OnUserStartLogin");
		}
		else if(newStatus == 50)
		{
			// For status 50 the user data is refreshed first and the dashboard is hidden
			// afterwards.
			QuabeLiaFacade.RefreshUserData();
			MNDirectUIHelper.hideDashboard();
		}
		else if(newStatus == 0){
			Util.SendMessage("OnUserLogout");
		}
		else if(newStatus == 100){
			// The room id is read from the live session when the callback fires, not taken from a
			// parameter, and turned into text by concatenating it with "".
			Util.SendMessage("OnPlayerEnterRoom", "" +MNDirect.getSession().getCurrentRoomId());
		}
	}

	@Override
	public void mnSessionUserChanged(long userId) {
		Util.Info("mnSessionUserChanged  userId:"+userId);
		
	}

	@Override
	public void mnSessionRoomUserStatusChanged(int userStatus) {
		Util.Info("mnSessionRoomUserStatusChanged  userStatus:"+userStatus);
		
	}

	@Override
	public void mnSessionChatPublicMessageReceived(MNChatMessage chatMessage) {
		// Every field is turned into text by concatenating it with "", so a null message arrives
		// as "null"; sender is dereferenced, so a null sender throws here.
		Util.SendMessage("SessionChatPublicMessageReceived",""+chatMessage.message,""+chatMessage.isPrivate,""+chatMessage.sender.userName,""+chatMessage.sender.userId);
	}

	@Override
	public void mnSessionChatPrivateMessageReceived(MNChatMessage chatMessage) {
		// Same four arguments as the public chat callback, sent under a different message name so
		// the receiver can tell the two kinds apart.
		Util.SendMessage("mnSessionChatPrivateMessageReceived",""+chatMessage.message,""+chatMessage.isPrivate,""+chatMessage.sender.userName,""+chatMessage.sender.userId);
		
	}

	@Override
	public void mnSessionJoinRoomInvitationReceived(MNJoinRoomInvitationParams roomInvitationParams) {
		Util.Info("mnSessionJoinRoomInvitationReceived UserName:"+roomInvitationParams.fromUserName+" roomGameID:"+roomInvitationParams.roomGameId);
		
	}

	@Override
	public void mnSessionGameStartCountdownTick(int remainingSeconds) {
		Util.Info("mnSessionGameStartCountdownTick  remaining :"+remainingSeconds);
		
	}

	@Override
	public void mnSessionGameFinishedWithResult(MNGameResult gameResult) {
		Util.Info("mnSessionGameFinishedWithResult   gameSetId:"+gameResult.gameSetId+ " score:"+gameResult.score);
		
	}

	@Override
	public void mnSessionCurrGameResultsReceived(MNCurrGameResults gameResults) {
		Util.Info("mnSessionCurrGameResultsReceived   finalResult:"+gameResults.finalResult +" gameSetId:"+gameResults.gameSetId+ " playRoundNumber:"+gameResults.playRoundNumber+" gameId:"+gameResults.gameId+";");
		
	}

	@Override
	public void mnSessionGameMessageReceived(String messageText, MNUserInfo sender) {
		// Logged at error level, then only the text is forwarded; the sender is not passed on.
		Util.Error("mnSessionGameMessageReceived("+messageText+")");
		Util.SendMessage("OnGameMessageReceived",messageText);
	}

	@Override
	public void mnSessionPluginMessageReceived(String pluginName, String message, MNUserInfo sender) {
		// sender.userName is read even for logging, so this callback needs a non-null sender.
		Util.Info("mnSessionPluginMessageReceived  pluginName:"+pluginName+" message:"+message+"userName"+sender.userName);
		
	}

	@Override
	public void mnSessionDoStartGameWithParams(MNGameParams gameParams){
		// MakeJsonObj takes its arguments as value-then-key pairs; gameSetId is an int and is
		// turned into a string before it is added.
		Util.SendJsonMessage("OnStartGameWithParams",
				Util.MakeJsonObj(
						gameParams.gameSetParams,"gameSetParams",
						String.valueOf(gameParams.gameSetId),"gameSetId",
						gameParams.scorePostLinkId,"scorePostLinkId"
					));
				
	}

	@Override
	public void mnSessionDoFinishGame() {
		Util.Info("mnSessionDoFinishGame"); 
		
	}

	@Override
	public void mnSessionDoCancelGame() {
		Util.Info("mnSessionDoCancelGame");
		
	}

	@Override
	public void mnSessionRoomUserJoin(MNUserInfo userInfo) {
		// Join and leave send the same user JSON shape from Util.MNUserInfoToJsonObject, differing
		// only in the message name.
		Util.SendMessage("OnUserJoinRoom", Util.MNUserInfoToJsonObject(userInfo).toString());
	}

	@Override
	public void mnSessionRoomUserLeave(MNUserInfo userInfo) {
		Util.SendMessage("OnUserLeftRoom", Util.MNUserInfoToJsonObject(userInfo).toString());
	}

	@Override
	public void mnSessionSocNetLoggedOut(int socNetId) {
		Util.Info("mnSessionSocNetLoggedOut");
	}

	@Override
	public void mnSessionErrorOccurred(MNErrorInfo errorInfo) {
		
		// Only actionCode 101 is forwarded, as OnPlayerJoinGameFailed with an empty argument;
		// every error, 101 included, still falls through to the log line below.
		switch(errorInfo.actionCode){
		  case 101:
			  Util.SendMessage("OnPlayerJoinGameFailed", "");
			  break;
			  
		}

		Util.Info("mnSessionErrorOccurred with message: "+errorInfo.errorMessage + " and code="+ errorInfo.actionCode);
	}

	@Override
	public void mnSessionDevUsersInfoChanged() {
		Util.Info("mnSessionDevUsersInfoChanged");
	}

	@Override
	public void mnSessionDefaultGameSetIdChangedTo(int gameId) {
		Util.Info("mnSessionDefaultGameSetIdChangedTo");
	}

	@Override
	public void mnSessionConfigLoaded() {
		Util.Info("mnSessionConfigLoaded");
	}

	@Override
	public void mnSessionConfigLoadStarted() {
		Util.Info("mnSessionConfigLoadStarted");
	}

	@Override
	public void mnSessionWebFrontURLReady(String url) {
		Util.Info("mnSessionWebFrontURLReady");
	}

	@Override
	public void mnSessionExecAppCommandReceived(String commName, String commParam) {
		Util.Info("mnSessionExecAppCommandReceived: "+commName+" param: "+commParam);
		
		// Each of these four command names has the same effect, requesting "showDashboard"; other
		// names are only logged. A null commName would throw at equals.
		if(commName.equals("jumpToAchievements")){
			QuabeLiaFacade.ExecUICommand("showDashboard", "");
		} else if(commName.equals("jumpToLoginWithQuabeLia")){
			QuabeLiaFacade.ExecUICommand("showDashboard", "");
		} else if(commName.equals("jumpToLoginWithFacebook")){
			QuabeLiaFacade.ExecUICommand("showDashboard", "");
		} else if(commName.equals("jumpToUserProfile")){
			QuabeLiaFacade.ExecUICommand("showDashboard", "");
		}
		
	}

	@Override
	public void mnSessionExecUICommandReceived(String commName, String commParam) {
		Util.Info("mnSessionExecUICommandReceived: "+commName);
		
		if(commName.equals("showDashboard")){
			// The dashboard is shown inside runOnUiThread, so MNDirectUIHelper.showDashboard runs
			// on the platform's UI thread rather than on the thread that delivered the callback;
			// other command names do nothing.
			MNDirect.getSession().getPlatform().runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	            	MNDirectUIHelper.showDashboard();
	            }
	        });
		}
		
		
		
	}

	@Override
	public boolean mnSessionAppHostCallReceived(MNAppHostCallInfo appHostCall) {
		Util.Info("mnSessionAppHostCallReceived("+appHostCall.getCommandName()+","+appHostCall.getCommandParams()+")");
		
		// Returns false for every host call, after logging its name and parameters.
		return false;
	}

	@Override
	public void mnSessionWebEventReceived(String eventName, String eventParams, String eventId) {
		Util.Info("mnSessionWebEventReceived");
	}

	@Override
	public void mnSessionSysEventReceived(String eventName, String eventParams, String eventId) {
		Util.Info("mnSessionSysEventReceived");
	}

	@Override
	public void mnSessionAppStartParamUpdated(String appStartParam) {
		Util.Info("mnSessionAppStartParamUpdated");
	}
	
	

}
