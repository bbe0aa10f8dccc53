/*
 * Covers the player's items and the shop through QuabeLiaFacade. The player's counts start at 100
 * of item 1 and 3 of item 2, and bingoGold mirrors the count of item 1. Pack 11 costs 40 of item 1
 * and delivers 5 of item 2; pack 10 is a gold pack.
 */
package com.rendara.playphonebingo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ShopTest extends QuabeLiaTestCase {
	@Test
	public void addItemToPlayerInventoryGrowsTheCount() throws Exception {
		QuabeLiaFacade.AddItemToPlayerInventoryById(1, 50);
		// Signed out, the add fails with an empty message and changes nothing.
		assertEquals("", last("OnVItemsTransactionFailed"));

		signIn();
		QuabeLiaFacade.AddItemToPlayerInventoryById(1, 50);
		// 100 + 50 = 150.
		assertEquals(150, QuabeLiaFacade.GetPlayerItemCountById(1));
		// The array overload gives the counts in the order of the requested ids.
		assertArrayEquals(new int[] {150, 3}, QuabeLiaFacade.GetPlayerItemCountById(new int[] {1, 2}));
		JSONObject transaction = json("OnVItemsTransactionCompleted");
		assertEquals(1001, transaction.getLong("userId"));
		assertEquals("1;50", transaction.getJSONArray("item").getString(0));
		// The transaction's "item" array holds "id;count" and then a trailing null.
		assertTrue(transaction.getJSONArray("item").isNull(1));
		assertEquals("150", json("OnUserChanged").getString("bingoGold"));
	}

	@Test
	public void shopPacksComeFromTheServerWithTheirImages() throws Exception {
		// Needs no sign-in, and the returned text is exactly what Unity got as onVShopInfoUpdated.
		String packs = QuabeLiaFacade.RequestShopPacks();
		assertEquals(packs, last("onVShopInfoUpdated"));

		JSONArray data = new JSONObject(packs).getJSONArray("data");
		assertEquals(2, data.length());
		JSONObject cards = data.getJSONObject(1);
		assertEquals(11, cards.getInt("id"));
		assertEquals(1, cards.getInt("priceItemId"));
		assertEquals(40, cards.getInt("priceValue"));
		assertEquals(5, cards.getInt("amount"));
		assertEquals(2, cards.getInt("itemId"));
		assertEquals("https://shop.quabelia.example/packs/11.png", cards.getString("imageUrl"));
	}

	@Test
	public void purchasePackPaysWithItsPriceItemAndDeliversItsItems() throws Exception {
		signIn();
		// Two packs cost 2 × 40 = 80 of item 1, leaving 100 − 80 = 20, and deliver 2 × 5 = 10 of
		// item 2, giving 3 + 10 = 13.
		QuabeLiaFacade.PurchasePack(11, 2);
		assertEquals("", last("OnPurchaseSuccess"));
		assertArrayEquals(new int[] {20, 13}, QuabeLiaFacade.GetPlayerItemCountById(new int[] {1, 2}));
		assertEquals("20", json("OnUserChanged").getString("bingoGold"));
	}

	@Test
	public void purchaseThatFallsShortChangesNothing() throws Exception {
		signIn();
		// Three packs cost 3 × 40 = 120, more than the 100 held, so the buy fails with code -2 and
		// both counts stay as they were.
		QuabeLiaFacade.PurchasePack(11, 3);
		JSONObject error = json("OnPurchaseError");
		assertEquals(-2, error.getInt("errorCode"));
		assertEquals("The packs can not be paid for with the player's items", error.getString("errorMsg"));
		assertArrayEquals(new int[] {100, 3}, QuabeLiaFacade.GetPlayerItemCountById(new int[] {1, 2}));
		assertEquals("[BUY_PROCESS_ERROR]", flurry().toString());
	}

	@Test
	public void goldPackCheckoutAnswersUnpaid() throws Exception {
		signIn();
		// A gold pack goes to a checkout that answers unpaid: the flow logs TRY_BUY_GOLDPACK,
		// reports code -1, and keeps the gold at 100.
		QuabeLiaFacade.PurchasePack(10, 1);
		assertTrue(flurry().contains("TRY_BUY_GOLDPACK"));
		assertEquals(-1, json("OnPurchaseError").getInt("errorCode"));
		assertEquals(100, QuabeLiaFacade.GetPlayerItemCountById(1));
	}
}
