package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.view.View
import com.braberio.watermelon.control.databinding.DialogOperationSettingsMenuBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-game operation settings panel, shown by the game screen in its settings container.
 */
@AndroidEntryPoint
class OperationSettingsFragment : Hilt_OperationSettingsFragment<DialogOperationSettingsMenuBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(): OperationSettingsFragment = OperationSettingsFragment()
    }
}
