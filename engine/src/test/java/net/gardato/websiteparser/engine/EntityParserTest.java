/*
 * Tests EntityParser by parsing fixed HTML strings into the static annotated classes below and
 * checking each field the parser fills. Selector and transform annotations fill plain fields,
 * EntityPart fills nested objects within a chosen element, and ParserMethod methods fill the rest
 * through a ParsingHelper. Other tests cover fetching over a local HTTP server when content is
 * null, null results for redirect pages and failed validation, and exceptions for fields the
 * parser cannot fill. Each test builds its own parser, so the tests share only the ARTICLE
 * constant and the entity classes.
 */
package net.gardato.websiteparser.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import net.gardato.websiteparser.annotations.EntityPart;
import net.gardato.websiteparser.annotations.ParseDateTime;
import net.gardato.websiteparser.annotations.ParserMethod;
import net.gardato.websiteparser.annotations.ParsingHelper;
import net.gardato.websiteparser.annotations.RegexTransform;
import net.gardato.websiteparser.annotations.SelectAttribute;
import net.gardato.websiteparser.annotations.SelectHtml;
import net.gardato.websiteparser.annotations.SelectText;
import net.gardato.websiteparser.annotations.SplitText;
import net.gardato.websiteparser.annotations.UrlExtract;
import net.gardato.websiteparser.annotations.generic.ImportedEntity;
import net.gardato.websiteparser.annotations.generic.SourceInfo;

import org.junit.jupiter.api.Test;

class EntityParserTest {
    /**
     * The span outside .meta and the span inside it let the tests tell a scoped part from an
     * unscoped one, and "java" appears twice in the tags so the list and set results differ.
     */
    private static final String ARTICLE = """
            <h1>Hello</h1>
            <a class="author" href="/people/ann">Ann</a>
            <span>outside</span>
            <div class="meta"><span>inside</span></div>
            <p class="tags">java, html , jsoup, java</p>
            <time>01 Jan 2020</time>
            """;

    @Data
    public static class Article implements ImportedEntity {
        private SourceInfo sourceInfo;

        @NotEmpty
        @SelectText("h1")
        private String title;

        @SelectAttribute(selector = "a.author", attr = "href")
        private String authorLink;

        @UrlExtract(pattern = "/article/(\\d+)", group = 1)
        private String id;

        /**
         * Scoped to .meta, the part sees only the inner span, so its text is "inside".
         */
        @EntityPart(selectContext = ".meta")
        private Part meta;

        /**
         * Without selectContext the part sees the whole page, and the test expects the text of
         * both spans joined by a space, "outside inside".
         */
        @EntityPart
        private Part whole;

        /**
         * Splitting "java, html , jsoup, java" on commas is expected to trim each item and keep
         * order and the duplicate.
         */
        @SelectText(".tags")
        @SplitText(pattern = ",", subType = String.class)
        private List<String> tagList;

        /**
         * The same split into a Set keeps three items, dropping the second "java".
         */
        @SelectText(".tags")
        @SplitText(pattern = ",", subType = String.class)
        private Set<String> tagSet;

        @SelectText("time")
        @ParseDateTime("dd MMM yyyy")
        private Date published;

        /**
         * ARTICLE has no .absent element.
         */
        @SelectText(".absent")
        private String kept = "default";
    }

    @Data
    public static class Part {
        @SelectText("span")
        private String text;
    }

    @Test
    void parsesPageIntoEntity() {
        Article article = new EntityParser<>(Article.class)
                .parse(new PageData("http://example.test/article/42", ARTICLE, "key-42"));

        assertEquals("Hello", article.getTitle());
        assertEquals("/people/ann", article.getAuthorLink());
        assertEquals("42", article.getId());
        assertEquals("inside", article.getMeta().getText());
        assertEquals("outside inside", article.getWhole().getText());
        assertEquals(List.of("java", "html", "jsoup", "java"), article.getTagList());
        assertEquals(Set.of("java", "html", "jsoup"), article.getTagSet());
        assertEquals(new GregorianCalendar(2020, Calendar.JANUARY, 1).getTime(), article.getPublished());
        // nothing selected leaves the field as it was
        assertEquals("default", article.getKept());

        // Article implements ImportedEntity, so the parser fills sourceInfo, using the urlKey for
        // both id and key.
        SourceInfo sourceInfo = article.getSourceInfo();
        assertEquals("key-42", sourceInfo.getId());
        assertEquals("key-42", sourceInfo.getKey());
        assertEquals("http://example.test/article/42", sourceInfo.getUrl());
    }

    @Test
    void fetchesPageFromUrlWhenContentIsNull() throws Exception {
        // Port 0 lets the system pick a free port on loopback, which is read back when the url is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/article/7", exchange -> {
            byte[] body = ARTICLE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/article/7";
            // Content is null, so the parser must fetch the page, and the id "7" shows the url
            // still feeds UrlExtract.
            Article article = new EntityParser<>(Article.class).parse(new PageData(url, null, "k"));

            assertEquals("Hello", article.getTitle());
            assertEquals("7", article.getId());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    void dropsRedirectsAndInvalidEntities() {
        EntityParser<Article> parser = new EntityParser<>(Article.class);
        String url = "http://example.test/article/1";

        // Pages titled like a 301 or 302 response give null even though they have an h1.
        assertNull(parser.parse(new PageData(url, "<title>301 Moved Permanently</title><h1>x</h1>", "k")));
        assertNull(parser.parse(new PageData(url, "<title>302 Found</title><h1>x</h1>", "k")));
        // Without an h1 the title stays empty, @NotEmpty fails, and parse returns null.
        assertNull(parser.parse(new PageData(url, "<p>no title</p>", "k")));
    }

    @Test
    void failsLoudlyOnFieldsItCannotFill() {
        // The h1 text cannot go into the Integer field, and the test expects an exception rather
        // than a silently empty field.
        assertThrows(RuntimeException.class, () -> new EntityParser<>(WrongType.class)
                .parse(new PageData("http://example.test/", "<h1>1</h1>", "k")));
        // a part has no url of its own
        assertThrows(UnsupportedOperationException.class, () -> new EntityParser<>(PartWithUrl.class)
                .parse(new PageData("http://example.test/", "<h1>1</h1>", "k")));
    }

    @Data
    public static class WrongType {
        @SelectText("h1")
        private Integer number;
    }

    @Data
    public static class PartWithUrl {
        @EntityPart(selectContext = "h1")
        private UrlPart part;
    }

    @Data
    public static class UrlPart {
        @UrlExtract(pattern = ".*")
        private String url;
    }

    @Data
    public static class Listing {
        @SelectText("h1")
        private String title;

        /**
         * These four fields carry no annotations, so only parseItems fills them.
         */
        private String slug;
        private Collection<Item> all;
        private Collection<Item> second;
        private Item featured;

        @ParserMethod
        public void parseItems(ParsingHelper helper) {
            // The slug is built from title, so the annotated fields must already be filled when
            // the parser method runs; "Hello World Items" gives "hello_world_items".
            slug = helper.slugify(title);
            // Every li on the page is parsed; the "no name" item fails @NotEmpty and is dropped,
            // leaving a, b and c.
            all = helper.parseCollection("li", Item.class);
            // With the context given and the narrower selector only the first li of ul.second is
            // kept, since its second li fails validation.
            second = helper.parseCollection(helper.getHtmlParserContext(), "ul.second li", Item.class);
            // parse on a selection returns a single Item, here the featured one.
            featured = helper.parse(helper.getHtmlParserContext().select("li.featured"), Item.class);
        }
    }

    @Data
    public static class Item {
        @NotEmpty
        @SelectText(".name")
        private String name;

        private boolean featured;

        @ParserMethod
        public void readClass(ParsingHelper helper) {
            // Within a collection the helper's context is the li itself, so only the first item,
            // which has class featured, gets true.
            featured = helper.getHtmlParserContext().hasClass("featured");
        }
    }

    @Test
    void parserMethodUsesParsingHelper() {
        String page = """
                <h1>Hello World Items</h1>
                <ul class="first"><li class="featured"><b class="name">a</b></li><li><b class="name">b</b></li></ul>
                <ul class="second"><li><b class="name">c</b></li><li>no name</li></ul>
                """;
        Listing listing = new EntityParser<>(Listing.class).parse(new PageData("http://example.test/", page, "k"));

        assertEquals("hello_world_items", listing.getSlug());
        assertEquals(List.of("a", "b", "c"), listing.getAll().stream().map(Item::getName).collect(Collectors.toList()));
        assertEquals(List.of(true, false, false),
                listing.getAll().stream().map(Item::isFeatured).collect(Collectors.toList()));
        assertEquals(List.of("c"), listing.getSecond().stream().map(Item::getName).collect(Collectors.toList()));
        assertEquals("a", listing.getFeatured().getName());
        assertTrue(listing.getFeatured().isFeatured());
    }

    @Data
    public static class Post {
        @SelectHtml(".body")
        private String html;

        @SelectHtml(value = ".body", transform = SelectHtml.Transform.MARKDOWN)
        private String markdown;

        /**
         * Group 1 captures the number with its suffix: "seen 1.5K views" gives "1.5K".
         */
        @SelectText(".views")
        @RegexTransform(pattern = "(" + RegexTransform.NUMBER_PARSE_PATTERN + ") views", group = 1)
        private String views = "unset";
    }

    @Test
    void selectsHtmlAndTransformsByRegex() {
        String page = "<div class=\"body\"><p>Some <b>bold</b> text</p></div><p class=\"views\">seen 1.5K views</p>";
        Post post = new EntityParser<>(Post.class).parse(new PageData("http://example.test/", page, "k"));

        // The html is the inner markup of .body, without the div itself.
        assertEquals("<p>Some <b>bold</b> text</p>", post.getHtml());
        // Trimming allows for whitespace the markdown conversion adds around the text.
        assertEquals("Some **bold** text", post.getMarkdown().trim());
        assertEquals("1.5K", post.getViews());
    }

    @Test
    void regexWithoutMatchSetsNull() {
        // The views element exists but "no views yet" does not match the pattern.
        String page = "<div class=\"body\">x</div><p class=\"views\">no views yet</p>";
        Post post = new EntityParser<>(Post.class).parse(new PageData("http://example.test/", page, "k"));

        // A failed regex match sets null over the "unset" default, unlike a selector that matches
        // nothing.
        assertNull(post.getViews());
    }
}
