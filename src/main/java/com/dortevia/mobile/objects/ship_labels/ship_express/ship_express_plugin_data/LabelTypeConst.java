/*
 * Lists the four label formats. Each carries a numeric id, a token, a display name, a file suffix
 * and whether labels can be combined.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

/**
 * Enum POJO containing each label type
 * supported by Ship Express
 */
public enum LabelTypeConst {

  /**
   * PNG, PDF, PDF_4x6 and ZPLII have ids 1 to 4. Only the two PDF types pass true for combining,
   * and they share the suffix "pdf".
   */
  PNG(1, "PNG", "PNG", "png"),
  PDF(2, "PDF", "PDF", "pdf", true),
  PDF_4x6(3, "PDF_4x6", "PDF 4x6", "pdf", true),
  ZPLII(4, "ZPLII", "ZPLII", "zpl");

  private final int id;
  private final String token;
  private final String name;
  private final String fileSuffix;
  private final boolean supportsCombining;

  /**
   * This shorter constructor defaults supportsCombining to false.
   */
  LabelTypeConst(final int id, final String token,
      final String name, final String suffix) {
    this(id, token, name, suffix, false);
  }

  LabelTypeConst(final int id, final String token,
      final String name, final String fileSuffix, final boolean supportsCombining) {
    this.id = id;
    this.token = token;
    this.name = name;
    this.fileSuffix = fileSuffix;
    this.supportsCombining = supportsCombining;
  }

  public boolean isSupportsCombining() {
    return supportsCombining;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getToken() {
    return token;
  }

  public String getFileSuffix() {
    return fileSuffix;
  }

}
