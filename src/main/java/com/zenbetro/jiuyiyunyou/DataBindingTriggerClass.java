/*
 * Has no members; it only carries the BindingBuildInfo annotation.
 */
package com.zenbetro.jiuyiyunyou;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
