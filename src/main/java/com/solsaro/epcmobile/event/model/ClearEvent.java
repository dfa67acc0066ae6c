package com.solsaro.epcmobile.event.model;

/**
 * Posted after a cart row was changed, so the cart lists reload.
 */
public class ClearEvent {
}
