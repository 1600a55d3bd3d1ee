/*
 * Unwraps the response object and turns each entry of its items array into a Catalog through the
 * Gson context, so the deserializer registered for Catalog does the work for each section.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.Catalog;
import app.data.model.CatalogResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the catalog reply {"response": {"items": [sections], "next": key}}.
 */
public final class CatalogDeserializer implements JsonDeserializer<CatalogResponse> {

    @Override
    public CatalogResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Both "response" and its "items" are required; without either, a NullPointerException
        // follows.
        JsonObject o = json.getAsJsonObject().getAsJsonObject("response");
        CatalogResponse catalog = new CatalogResponse();
        for (JsonElement e : o.getAsJsonArray("items")) {
            catalog.items.add((Catalog) context.deserialize(e, Catalog.class));
        }
        catalog.next = VideoDeserializer.getString(o, "next");
        return catalog;
    }
}
