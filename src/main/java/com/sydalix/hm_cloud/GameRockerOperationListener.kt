/*
 * A named rocker operation listener that adds nothing to OnRockerOperationListenerImp.
 */
package com.sydalix.hm_cloud

import com.sydalix.hm_cloud.constants.OnRockerOperationListenerImp

class GameRockerOperationListener : OnRockerOperationListenerImp()
