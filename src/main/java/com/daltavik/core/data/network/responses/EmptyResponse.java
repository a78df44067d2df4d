package com.daltavik.core.data.network.responses;

/**
 * Body of calls whose answer carries nothing the app reads.
 */
public class EmptyResponse {
}
