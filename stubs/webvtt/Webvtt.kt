// Stand-ins for ExoPlayer's WebVTT parsing helpers (media3 not served; ExoPlayer 2 keeps these package-private):
// a header check, a CSS tokenizer, a cue header pattern and plain cue/style holders.
package webvtt

import com.google.android.exoplayer2.ParserException
import common.ParsableBytes
import java.nio.charset.StandardCharsets
import java.util.regex.Matcher
import java.util.regex.Pattern

object WebvttHeader {
    @JvmStatic fun validate(input: ParsableBytes) {
        val line = input.readLine(StandardCharsets.UTF_8)
        // A plain prefix test: ExoPlayer matches the whole line, so a line such as WEBVTTX passes
        // here but fails there.
        if (line == null || !line.startsWith("WEBVTT")) throw ParserException.createForMalformedContainer("Expected WEBVTT. Got $line", null)
    }
}

class WebvttCssStyle {
    var targetId = ""; var targetTag = ""; var targetClasses: Set<String> = emptySet(); var targetVoice = ""
    var fontFamily: String? = null; var hasFontColor = false; var hasBackgroundColor = false
    var fontColor = 0; var backgroundColor = 0; var fontSize = 0f
    var lineThrough = -1; var underline = -1; var bold = -1; var italic = -1; var fontSizeUnit = -1; var rubyPosition = -1
    var combineUpright = false
}

class WebvttCssParser {
    val stringBuilder = StringBuilder()
    val styleBuffer = ParsableBytes()

    companion object {
        @JvmField val voicePattern: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")
        @JvmField val fontSizePattern: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")

        @JvmStatic fun skipWhitespaceAndComments(input: ParsableBytes) {
            while (input.bytesLeft() > 0 && input.data[input.position].toInt().toChar().isWhitespace()) input.skipBytes(1)
        }

        /** The next token: one of "{}():;" or an identifier; null at the end of the input. */
        @JvmStatic fun parseNextToken(input: ParsableBytes, sb: StringBuilder): String? {
            skipWhitespaceAndComments(input)
            if (input.bytesLeft() == 0) return null
            val c = input.data[input.position].toInt().toChar()
            if (c in "{}():;") { input.skipBytes(1); return c.toString() }
            return parseIdentifier(input, sb)
        }

        // Takes every byte except whitespace and {}():;, while ExoPlayer's takes only letters,
        // digits, #, -, . and _.
        @JvmStatic fun parseIdentifier(input: ParsableBytes, sb: StringBuilder): String {
            sb.setLength(0)
            while (input.bytesLeft() > 0) {
                val c = input.data[input.position].toInt().toChar()
                if (c.isWhitespace() || c in "{}():;") break
                sb.append(c); input.skipBytes(1)
            }
            return sb.toString()
        }
    }
}

class WebvttCueInfo(val id: String?, val start: String?, val end: String?, val text: String)

object WebvttCueParser {
    @JvmField val cueHeaderPattern: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+).*$")

    /** Reads the cue's text lines up to the blank line that ends it. */
    @JvmStatic fun parseCue(id: String?, header: Matcher, input: ParsableBytes, styles: List<WebvttCssStyle>): WebvttCueInfo {
        val text = StringBuilder()
        while (true) {
            val line = input.readLine(StandardCharsets.UTF_8)
            if (line.isNullOrEmpty()) break
            if (text.isNotEmpty()) text.append('\n')
            text.append(line)
        }
        return WebvttCueInfo(id, header.group(1), header.group(2), text.toString())
    }
}
