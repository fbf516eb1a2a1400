/*
 * Registers the main module as a CallEventListener and adds no members of its own.
 */
package com.live.module_main;

import com.live.library_communication.api.CallEventListener;

public final class MainCommunicationModule implements CallEventListener {
}
