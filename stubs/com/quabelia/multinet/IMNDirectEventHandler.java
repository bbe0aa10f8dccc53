/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): the handler that MNDirect.init takes. The stand-in calls none of its methods, so it declares none. */
package com.quabelia.multinet;

public interface IMNDirectEventHandler {
}
