/*
 * Adds one Data payload to what BaseStatus provides, holding four strings: keyword, annotation,
 * original and annotationChoice. The fields are package-private with getters only, so code in
 * other packages can only read them.
 */
package telvovex.parknshopapp.Model;

public class UploadImageForSearchingResponse extends BaseStatus {

    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String keyword;
        String annotation;
        String original;
        String annotationChoice;

        public String getOriginal() {
            return original;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getAnnotation() {
            return annotation;
        }

        public String getAnnotationChoice() {
            return annotationChoice;
        }
    }
}
