/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the player's virtual items (item 1 is the gold), kept by the server. */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.core.MNSession;

import java.util.ArrayList;
import java.util.List;

public class MNVItemsProvider {
	public static class TransactionVItemInfo {
		public final int id;
		public final long delta;

		public TransactionVItemInfo(int id, long delta) {
			this.id = id;
			this.delta = delta;
		}

		/** Written into JSON as a string that shows the item and its change, as "id;delta". */
		@Override
		public String toString() {
			return id + ";" + delta;
		}
	}

	public static class TransactionInfo {
		public final long clientTransactionId;
		public final long corrUserId;
		public final TransactionVItemInfo[] vItems;

		public TransactionInfo(long clientTransactionId, long corrUserId, TransactionVItemInfo[] vItems) {
			this.clientTransactionId = clientTransactionId;
			this.corrUserId = corrUserId;
			this.vItems = vItems;
		}
	}

	public static class TransactionError {
		public final long clientTransactionId;
		public final String errorMessage;

		public TransactionError(long clientTransactionId, String errorMessage) {
			this.clientTransactionId = clientTransactionId;
			this.errorMessage = errorMessage;
		}
	}

	public interface IEventHandler {
		void onVItemsListUpdated();
		void onVItemsTransactionCompleted(TransactionInfo transaction);
		void onVItemsTransactionFailed(TransactionError error);
	}

	private final MNSession session;
	private final List<IEventHandler> eventHandlers = new ArrayList<>();
	private boolean listNeedsUpdate = true;
	private long lastClientTransactionId;

	public MNVItemsProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	public boolean isGameVItemsListNeedUpdate() {
		return listNeedsUpdate;
	}

	public void doGameVItemsListUpdate() {
		listNeedsUpdate = false;
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.onVItemsListUpdated();
		}
	}

	/** The signed-in player's count of the item; 0 when signed out. */
	public long getPlayerVItemCountById(int itemId) {
		return session.isUserLoggedIn() ? session.getServer().vItems.getOrDefault(itemId, 0L) : 0;
	}

	public long getNewClientTransactionId() {
		return ++lastClientTransactionId;
	}

	public void reqAddPlayerVItem(int itemId, long count, long clientTransactionId) {
		TransactionVItemInfo[] changes = {new TransactionVItemInfo(itemId, count)};
		if (session.isUserLoggedIn() && session.getServer().transact(changes)) {
			TransactionInfo transaction = new TransactionInfo(clientTransactionId, session.getMyUserInfo().userId, changes);
			for (IEventHandler eventHandler : eventHandlers) {
				eventHandler.onVItemsTransactionCompleted(transaction);
			}
		} else {
			TransactionError error = new TransactionError(clientTransactionId, "The items can not be added");
			for (IEventHandler eventHandler : eventHandlers) {
				eventHandler.onVItemsTransactionFailed(error);
			}
		}
	}
}
