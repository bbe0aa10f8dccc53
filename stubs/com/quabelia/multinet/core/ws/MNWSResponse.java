/* Stand-in for the QuabeLia MultiNet SDK (no registry serves it): a web-service answer, the data of each block of the request. */
package com.quabelia.multinet.core.ws;

import java.util.Map;

public class MNWSResponse {
	private final Map<String, Object> dataOfBlock;

	public MNWSResponse(Map<String, Object> dataOfBlock) {
		this.dataOfBlock = dataOfBlock;
	}

	public Object getDataForBlock(String blockName) {
		return dataOfBlock.get(blockName);
	}
}
