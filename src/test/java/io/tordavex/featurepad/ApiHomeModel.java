package io.tordavex.featurepad;

import unnamed.ApiClientHolder;
import unnamed.HomeModel;

/** The Fortress as the backend stand-in serves it. */
final class ApiHomeModel {
    private ApiHomeModel() {
    }

    /**
     * Blocks until the served Fortress data arrives. A failed request is thrown from
     * blockingFirst.
     */
    static HomeModel load() {
        return ApiClientHolder.getApiClientInstance().getApiService().getfortressMuslim().blockingFirst();
    }
}
