/*
 * A named rocker operation listener that adds nothing to OnRockerOperationListenerImp.
 */
package com.sydalix.hm_cloud

class AtGameRockerOperationListener : OnRockerOperationListenerImp()
