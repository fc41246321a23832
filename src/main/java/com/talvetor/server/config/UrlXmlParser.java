/*
 * Parses a url.xml stream into a UrlData holding the mode, the debug URL and the release URL.
 */
package com.talvetor.server.config;

import com.talvetor.server.entity.UrlData;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads url.xml: &lt;url&gt; with &lt;mode&gt;, &lt;debug&gt; and &lt;release&gt;.
 */
public class UrlXmlParser {
    /**
     * Parsing exceptions propagate to the caller. The stream is read but not closed here.
     */
    public static UrlData parse(InputStream in) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        UrlData data = new UrlData();
        data.setMode(text(document, "mode"));
        data.setDebugUrl(text(document, "debug"));
        data.setReleaseUrl(text(document, "release"));
        return data;
    }

    private static String text(Document document, String tag) {
        // Uses the first element with the tag anywhere in the document and trims its text. If the
        // tag is missing, item(0) returns null and the call throws NullPointerException.
        return document.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
