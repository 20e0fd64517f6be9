/*
 * Abstract Fragment base with no members of its own; subclasses get plain Fragment behaviour.
 */
package com.braberio.watermelon.core.base.ui.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {


}
