/*
 * Lets Gson read any List<E> field whether the reply holds a JSON array or a lone value in its
 * place. Gson calls create for each type it meets. The factory answers only for parameterized List
 * types, wrapping Gson's own adapter for the element type in an ArrayAdapter, so the elements
 * themselves are parsed the usual way.
 */
package com.beldanix.lufthansa.lh.GsonHelper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a List field whether the reply holds an array or, where there is only one item, a single
 * object in its place.
 */
public class ArrayAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null tells Gson this factory does not handle the type, so other types, and a
        // raw List with no element type, fall through to Gson's other adapters.
        if (typeToken.getRawType() != List.class || !(typeToken.getType() instanceof ParameterizedType)) {
            return null;
        }
        Type elementType = ((ParameterizedType) typeToken.getType()).getActualTypeArguments()[0];
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        return (TypeAdapter<T>) new ArrayAdapter<>(elementAdapter);
    }

    private static class ArrayAdapter<E> extends TypeAdapter<List<E>> {
        private final TypeAdapter<E> elementAdapter;

        ArrayAdapter(TypeAdapter<E> elementAdapter) {
            this.elementAdapter = elementAdapter;
        }

        @Override
        public List<E> read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            List<E> list = new ArrayList<>();
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(elementAdapter.read(reader));
                }
                reader.endArray();
            } else {
                list.add(elementAdapter.read(reader));
            }
            return list;
        }

        @Override
        public void write(JsonWriter writer, List<E> list) throws IOException {
            if (list == null) {
                writer.nullValue();
                return;
            }
            // Writing always emits an array, so a list read from a lone object is written back as
            // a one-element array.
            writer.beginArray();
            for (E element : list) {
                elementAdapter.write(writer, element);
            }
            writer.endArray();
        }
    }
}
