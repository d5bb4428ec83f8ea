/*
 * Builds a random name of one surname character followed by one or two given-name characters, each
 * drawn uniformly from the two fixed strings, so every result is two or three characters long.
 */
package app.mapkit;

import java.util.Random;

/** Random Chinese full names, for spots whose uploader is not named. */
public class NameGenerator {
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华";
    private final Random random = new Random();

    public String randomFullName() {
        StringBuilder name = new StringBuilder().append(SURNAMES.charAt(random.nextInt(SURNAMES.length())));
        int length = 1 + random.nextInt(2);
        for (int i = 0; i < length; i++) {
            name.append(GIVEN.charAt(random.nextInt(GIVEN.length())));
        }
        return name.toString();
    }
}
