package i3;

public interface k_2 extends subtitles.ParserFactory {
}
