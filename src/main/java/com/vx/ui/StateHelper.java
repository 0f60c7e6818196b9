package com.vx.ui;

/**
 * Placeholder for Home's call-state helper; Home declares a field of this type and uses none of
 * its members.
 */
class StateHelper {
}
