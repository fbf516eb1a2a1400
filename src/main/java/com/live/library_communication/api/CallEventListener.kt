package com.live.library_communication.api

/**
 * Marker for a module's listener of call events, registered with
 * CommunicationManager.setEventListener. It declares no events yet.
 */
interface CallEventListener
