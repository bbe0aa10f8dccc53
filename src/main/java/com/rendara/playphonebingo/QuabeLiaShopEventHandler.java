/*
 * Forwards virtual shop events to the game. A pack-info update sends the facade's current pack
 * data, dashboard show and hide calls go straight to MNDirectUIHelper, and a checkout sends
 * OnPurchaseSuccess or a JSON OnPurchaseError. Failures are also recorded as analytics events
 * through BingoFlurryWrapper.
 */
package com.rendara.playphonebingo;

import com.quabelia.multinet.MNDirectUIHelper;
import com.quabelia.multinet.providers.MNVShopProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class QuabeLiaShopEventHandler extends MNVShopProvider.EventHandlerAbstract {
    @Override
    public void onVShopInfoUpdated() {
    	Util.Error("========> onVShopInfoUpdated");
        // The message argument is whatever QuabeLiaFacade.RequestShopPacks returns when the update
        // arrives.
        Util.SendMessage("onVShopInfoUpdated",QuabeLiaFacade.RequestShopPacks());
    }

    @Override
    public void showDashboard() {
      MNDirectUIHelper.showDashboard();	
    }

    @Override
    public void hideDashboard() {
       MNDirectUIHelper.hideDashboard();	
    }
    
    @Override
    public void onCheckoutVShopPackSuccess(MNVShopProvider.IEventHandler.CheckoutVShopPackSuccessInfo result) {
    	Util.Error("#### Transaction "+ Long.toString(result.getTransaction().clientTransactionId) + " finished");
    	Util.SendMessage("OnPurchaseSuccess");
    }
  
    @Override
    public void onCheckoutVShopPackFail(MNVShopProvider.IEventHandler.CheckoutVShopPackFailInfo result) {
    	
    	// Error code -999 is logged as a player cancellation and tracked separately; every other
    	// code is tracked as BUY_PROCESS_ERROR.
    	if(result.getErrorCode() == -999){
    		Util.Error("#### Player cancelled operation");
    		BingoFlurryWrapper.logEvent("BUY_PROCESS_CANCELLED");
    	}
    	else{
    		BingoFlurryWrapper.logEvent("BUY_PROCESS_ERROR");
    	}
    	
    	// If accumulate throws, the stack trace is printed and the object is still sent below with
    	// whatever fields were added before the failure.
    	JSONObject Json = new JSONObject();
	    try {
	    	Json.accumulate("errorMsg", result.getErrorMessage());
	    	Json.accumulate("errorCode", result.getErrorCode());
	    	
	    } catch (JSONException e) {
	    	e.printStackTrace();
	    }
	    
	    Util.SendMessage("OnPurchaseError",Json.toString() );
    	
        String error =  result.getErrorMessage();
        Util.Error("#### Purchase failed with error message " + error +" code: "+result.getErrorCode());
    	
    }
}
