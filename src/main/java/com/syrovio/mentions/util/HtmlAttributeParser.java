/*
 * Pulls element attributes out of the HTML parser through reflection on its private fields: the
 * reader's newly opened element, that element's attribute set, and the set's backing array and
 * count. Call it from an open-tag callback, while that element is still the one being opened.
 */
package com.syrovio.mentions.util;

import android.text.Editable;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Html.TagHandler is given no attributes, so they are read from the parser (TagSoup, which
 * Html.fromHtml uses): its element being opened holds them in an AttributesImpl.
 */
public class HtmlAttributeParser {

    /** The attributes of the element being opened, by name; empty if they cannot be read. */
    public static Map<String, String> parseAttributes(String tag, Editable output, XMLReader xmlReader) {
        Map<String, String> attributes = new HashMap<>();
        try {
            Object element = getField(xmlReader, "theNewElement");
            Object atts = getField(element, "theAtts");
            String[] data = (String[]) getField(atts, "data");
            int length = (Integer) getField(atts, "length");
            // AttributesImpl keeps five strings per attribute: uri, local name, qName, type, value.
            for (int i = 0; i < length; i++) {
                // Attribute i fills data[i*5] to data[i*5+4], so the second attribute's name is
                // data[6] and its value is data[9].
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
            // A missing field or a failed cast ends up here, and the map is returned with whatever
            // entries were read before the failure.
            e.printStackTrace();
        }
        return attributes;
    }

    private static Object getField(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
