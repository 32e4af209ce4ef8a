package net.gardato.websiteparser.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import net.gardato.websiteparser.annotations.ParserEntity;
import net.gardato.websiteparser.annotations.ParserMethod;
import net.gardato.websiteparser.annotations.ParsingHelper;
import net.gardato.websiteparser.annotations.RegexSupportsParser;
import net.gardato.websiteparser.annotations.SelectAttribute;
import net.gardato.websiteparser.annotations.SelectText;
import net.gardato.websiteparser.annotations.UrlExtract;
import net.gardato.websiteparser.engine.PageData;
import net.gardato.websiteparser.engine.ParserRegistry;

/**
 * Parses an HTML file as the page at the given url and prints the entity, or null when the page is
 * not an article or fails validation. Arguments: the HTML file, then the url.
 */
public class ArticleExample {

    @Data
    @ParserEntity
    @RegexSupportsParser(pattern = "/article/\\d+")
    public static class Article {
        /**
         * Group 1 is the run of digits, so a path containing "/article/42" gives id "42".
         */
        @UrlExtract(pattern = "/article/(\\d+)", group = 1)
        private String id;

        /**
         * An empty or missing h1 fails validation, and the whole page then prints as null.
         */
        @NotEmpty
        @SelectText("h1")
        private String title;

        @SelectAttribute(selector = "link[rel=canonical]", attr = "href")
        private String canonical;

        /**
         * This field has no selector annotation. It is filled only by parseComments.
         */
        private Collection<Comment> comments;

        @ParserMethod
        public void parseComments(ParsingHelper helper) {
            // Comments without text fail validation and are left out.
            comments = helper.parseCollection(".comment", Comment.class);
        }
    }

    @Data
    public static class Comment {
        @SelectText(".author")
        private String author;

        @NotEmpty
        @SelectText(".text")
        private String text;
    }

    public static void main(String[] args) throws IOException {
        ParserRegistry registry = new ParserRegistry();
        registry.register(Article.class);

        // Files.readString decodes the file as UTF-8. With fewer than two arguments, the args
        // lookups throw ArrayIndexOutOfBoundsException.
        String content = Files.readString(Path.of(args[0]));
        System.out.println(registry.parse(new PageData(args[1], content, args[1]), Article.class));
    }
}
