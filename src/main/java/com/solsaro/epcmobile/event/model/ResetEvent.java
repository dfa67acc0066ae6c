package com.solsaro.epcmobile.event.model;

/**
 * Posted when another image group was chosen, so the part screens start again from it.
 */
public class ResetEvent {
}
