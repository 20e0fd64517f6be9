package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding

/**
 * Plain screen of the app: a binding activity with no control-session behaviour.
 */
abstract class BaseActivity<VB : ViewBinding> : BaseBindingActivity<VB>()
