/*
 * Builds one Catalog section from its JSON object: plain string fields, a three-state can_hide, a
 * next key that is never null, and the section's entries, each read through the Gson context.
 */
package com.pelsanex.data.api2.adapter;

import app.data.model.Catalog;
import app.data.model.CatalogEntry;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads one catalog section and its items; a section without "next" has the empty next key.
 */
public final class SectionDeserializer implements JsonDeserializer<Catalog> {

    @Override
    public Catalog deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject o = json.getAsJsonObject();
        Catalog catalog = new Catalog();
        catalog.id = VideoDeserializer.getString(o, "id");
        catalog.name = VideoDeserializer.getString(o, "name");
        catalog.type = VideoDeserializer.getString(o, "type");
        catalog.view = VideoDeserializer.getString(o, "view");
        Integer canHide = VideoDeserializer.getInteger(o, "can_hide");
        // Absent or null stays null, 0 gives false, and any other number gives true.
        catalog.canHide = canHide == null ? null : canHide != 0;
        String next = VideoDeserializer.getString(o, "next");
        // As a result, setNextKey never receives null.
        catalog.setNextKey(next == null ? "" : next);
        if (o.has("items")) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                CatalogEntry entry = context.deserialize(e, CatalogEntry.class);
                // Each entry gets this section's id. Without "items", the list is left as it was
                // created.
                entry.catalogId = catalog.id;
                catalog.items.add(entry);
            }
        }
        return catalog;
    }
}
