/*
 * Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the virtual shop. Packs priced in a virtual item are paid out of
 * the player's items; the money checkout is a billing stand-in that shows the dashboard and answers
 * unpaid, so nothing bought with money is ever delivered.
 */
package com.quabelia.multinet.providers;

import com.quabelia.multinet.core.MNSession;

import java.util.ArrayList;
import java.util.List;

public class MNVShopProvider {
	public static final int ERROR_CODE_NOT_PAID = -1;
	public static final int ERROR_CODE_NOT_ENOUGH_ITEMS = -2;

	public static class VShopDeliveryInfo {
		public final int vItemId;
		public final long amount;

		public VShopDeliveryInfo(int vItemId, long amount) {
			this.vItemId = vItemId;
			this.amount = amount;
		}
	}

	public static class VShopPackInfo {
		public final int id;
		public final String name;
		public final String description;
		public final int categoryId;
		public final int priceItemId;
		public final long priceValue;
		public final VShopDeliveryInfo[] delivery;
		public final String appParams;

		public VShopPackInfo(int id, String name, String description, int categoryId, int priceItemId, long priceValue,
				VShopDeliveryInfo[] delivery, String appParams) {
			this.id = id;
			this.name = name;
			this.description = description;
			this.categoryId = categoryId;
			this.priceItemId = priceItemId;
			this.priceValue = priceValue;
			this.delivery = delivery;
			this.appParams = appParams;
		}
	}

	public interface IEventHandler {
		void onVShopInfoUpdated();
		void showDashboard();
		void hideDashboard();
		void onCheckoutVShopPackSuccess(CheckoutVShopPackSuccessInfo result);
		void onCheckoutVShopPackFail(CheckoutVShopPackFailInfo result);

		class CheckoutVShopPackSuccessInfo {
			private final MNVItemsProvider.TransactionInfo transaction;

			public CheckoutVShopPackSuccessInfo(MNVItemsProvider.TransactionInfo transaction) {
				this.transaction = transaction;
			}

			public MNVItemsProvider.TransactionInfo getTransaction() {
				return transaction;
			}
		}

		class CheckoutVShopPackFailInfo {
			private final int errorCode;
			private final String errorMessage;

			public CheckoutVShopPackFailInfo(int errorCode, String errorMessage) {
				this.errorCode = errorCode;
				this.errorMessage = errorMessage;
			}

			public int getErrorCode() {
				return errorCode;
			}

			public String getErrorMessage() {
				return errorMessage;
			}
		}
	}

	public static abstract class EventHandlerAbstract implements IEventHandler {
	}

	private final MNSession session;
	private final List<IEventHandler> eventHandlers = new ArrayList<>();
	private VShopPackInfo[] packs = new VShopPackInfo[0];
	private boolean infoNeedsUpdate = true;

	public MNVShopProvider(MNSession session) {
		this.session = session;
	}

	public void addEventHandler(IEventHandler eventHandler) {
		eventHandlers.add(eventHandler);
	}

	public boolean isVShopInfoNeedUpdate() {
		return infoNeedsUpdate;
	}

	/** Takes the server's packs, then tells the handlers. */
	public void doVShopInfoUpdate() {
		packs = session.getServer().packs.toArray(new VShopPackInfo[0]);
		infoNeedsUpdate = false;
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.onVShopInfoUpdated();
		}
	}

	public VShopPackInfo[] getVShopPackList() {
		return packs;
	}

	public String getVShopPackImageURL(int packId) {
		return session.getServer().packImageUrls.get(packId);
	}

	/** Pays for the packs with their price items out of the player's items and delivers their items, or fails when those fall short. */
	public void procCheckoutVShopPacksSilent(int[] packIds, int[] packCounts, long clientTransactionId) {
		List<MNVItemsProvider.TransactionVItemInfo> changes = new ArrayList<>();
		for (int i = 0; i < packIds.length; i++) {
			for (VShopPackInfo pack : session.getServer().packs) {
				if (pack.id == packIds[i]) {
					changes.add(new MNVItemsProvider.TransactionVItemInfo(pack.priceItemId, -pack.priceValue * packCounts[i]));
					for (VShopDeliveryInfo item : pack.delivery) {
						changes.add(new MNVItemsProvider.TransactionVItemInfo(item.vItemId, item.amount * packCounts[i]));
					}
				}
			}
		}
		MNVItemsProvider.TransactionVItemInfo[] vItems = changes.toArray(new MNVItemsProvider.TransactionVItemInfo[0]);
		if (!session.isUserLoggedIn() || changes.isEmpty() || !session.getServer().transact(vItems)) {
			fail(ERROR_CODE_NOT_ENOUGH_ITEMS, "The packs can not be paid for with the player's items");
			return;
		}
		IEventHandler.CheckoutVShopPackSuccessInfo result = new IEventHandler.CheckoutVShopPackSuccessInfo(
				new MNVItemsProvider.TransactionInfo(clientTransactionId, session.getMyUserInfo().userId, vItems));
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.onCheckoutVShopPackSuccess(result);
		}
	}

	/** The money checkout: a billing stand-in that shows the dashboard, then answers unpaid. */
	public void execCheckoutVShopPacks(int[] packIds, int[] packCounts, long clientTransactionId) {
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.showDashboard();
		}
		fail(ERROR_CODE_NOT_PAID, "The packs were not paid for");
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.hideDashboard();
		}
	}

	private void fail(int errorCode, String errorMessage) {
		IEventHandler.CheckoutVShopPackFailInfo result = new IEventHandler.CheckoutVShopPackFailInfo(errorCode, errorMessage);
		for (IEventHandler eventHandler : eventHandlers) {
			eventHandler.onCheckoutVShopPackFail(result);
		}
	}
}
