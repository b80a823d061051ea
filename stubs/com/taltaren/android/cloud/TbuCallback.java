/* Stand-in for the cloud statistics service: the answer to TbuCloud.initCloud. */
package com.taltaren.android.cloud;

public interface TbuCallback {
	void result(boolean success);
}
