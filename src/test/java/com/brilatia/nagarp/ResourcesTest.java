/*
 * Runs aapt on the packaged resources archive and checks its output against R and BuildConfig.
 */
package com.brilatia.nagarp;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class ResourcesTest {
  private static String dump(String what) throws Exception {
    Process aapt = new ProcessBuilder("aapt", "dump", what, "target/resources.ap_").start();
    // The \A delimiter makes next() return all of the output at once.
    return new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
  }

  @Test
  public void everyFieldOfRIsPackagedAtItsId() throws Exception {
    String resources = dump("resources");
    // Each public field of each nested R class must appear, e.g. id 0x7f020001 as "0x7f020001
    // <application id>:<class>/<field>:".
    for (Class<?> type : R.class.getClasses())
      for (Field field : type.getFields())
        assertTrue(field.getName(), resources.contains(String.format("0x%08x %s:%s/%s:",
            field.getInt(null), BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName())));
  }

  @Test
  public void manifestCarriesBuildConfig() throws Exception {
    // Name, version code and version name must appear in this order and quoting.
    assertTrue(dump("badging").contains(String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
  }
}
