// Stand-in for the Fishbowl server: reports. No report renderer here: a printed report is recorded as a print job, a
// report asked for as a PDF is a plain one-page PDF naming the report and its parameters.
package com.dortevia.fishbowlstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class ReportRequests {
    static void register(Fbi fbi, Rest rest) {
        fbi.on("PrintReportRq", "PrintReportRs", (call, rq, rs) -> {
            String module = Fbi.string(rq, "ModuleName");
            List<String> params = new ArrayList<>();
            JsonObject list = rq.getAsJsonObject("ParameterList");
            for (JsonElement param : Fbi.list(list == null ? null : list.get("ReportParam"))) {
                params.add(Fbi.string(param.getAsJsonObject(), "Name") + " = " + Fbi.string(param.getAsJsonObject(), "Value"));
            }
            if ("true".equals(Fbi.string(rq, "ReturnPdf"))) {
                List<String> lines = new ArrayList<>();
                lines.add("Report: " + module);
                lines.addAll(params);
                rs.addProperty("Pdf", Base64.getEncoder().encodeToString(pdf(lines)));
            } else {
                call.tx.update("INSERT INTO printjob (moduleName, params, dateCreated) VALUES (?, ?, NOW())", module,
                        String.join("\n", params));
            }
        });
    }

    /** A one-page PDF showing the lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 16 TL");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(ascii).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
