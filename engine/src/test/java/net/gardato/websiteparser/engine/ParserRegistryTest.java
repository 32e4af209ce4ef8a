/*
 * Tests that ParserRegistry hands a page to a registered class whose RegexSupportsParser pattern
 * matches it, matching the url by default or the content when asked. Registration order decides
 * which class wins when several match.
 */
package net.gardato.websiteparser.engine;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import lombok.Data;
import net.gardato.websiteparser.annotations.RegexSupportsParser;
import net.gardato.websiteparser.annotations.SelectText;

import org.junit.jupiter.api.Test;

class ParserRegistryTest {
    @Data
    @RegexSupportsParser(pattern = "/article/")
    public static class ByUrl {
        @SelectText("h1")
        private String title;
    }

    @Data
    @RegexSupportsParser(source = RegexSupportsParser.Source.CONTENT, pattern = "class=\"recipe\"")
    public static class ByContent {
        @SelectText("h1")
        private String title;
    }

    @Test
    void routesPageToFirstSupportingEntity() {
        ParserRegistry registry = new ParserRegistry();
        registry.register(ByUrl.class);
        registry.register(ByContent.class);
        String recipe = "<div class=\"recipe\"><h1>Soup</h1></div>";

        // Only the url matches, so ByUrl handles the page.
        assertInstanceOf(ByUrl.class, registry.parse(new PageData("http://example.test/article/1", "<h1>A</h1>", "k"), Object.class));
        // The url has no "/article/" but the content has class="recipe", so ByContent handles it.
        assertInstanceOf(ByContent.class, registry.parse(new PageData("http://example.test/food/1", recipe, "k"), Object.class));
        // Both patterns match, and ByUrl, registered first, wins.
        assertInstanceOf(ByUrl.class, registry.parse(new PageData("http://example.test/article/2", recipe, "k"), Object.class));
        // Neither pattern matches, so parse gives null.
        assertNull(registry.parse(new PageData("http://example.test/other/42", "<h1>A</h1>", "k"), Object.class));
        // With null content and an unmatched url, no parser is located.
        assertNull(registry.locateEntityParser(new PageData("http://example.test/other/7", null, "k"), Object.class));
    }
}
