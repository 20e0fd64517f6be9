/*
 * A named key event listener that adds nothing to OnKeyEventListenerImp and keeps all its
 * inherited behaviour.
 */
package com.sydalix.hm_cloud

class AtGameKeyEventListener : OnKeyEventListenerImp()
