/*
 * Declares the component method that Hilt_EditInventoryFragment calls to inject
 * EditInventoryFragment's members.
 */
package com.velvinor.partner.shop_inventory;

public interface EditInventoryFragment_GeneratedInjector {
    void injectEditInventoryFragment(EditInventoryFragment editInventoryFragment);
}
