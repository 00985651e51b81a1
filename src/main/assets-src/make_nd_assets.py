#!/usr/bin/env python3
"""Writes the platform SDK's zipped assets into src/main/assets:
nd_res.zip  - nd_regist_agreement.txt, the registration agreement (AgreementPage; read as UTF-8 text)
nd3_res.zip - city.csv, provinces and cities (AreaCsv; GBK-encoded rows of id,name,parent id,level,
              where provinces have parent 0 and level 1, and cities name their province's id with level 2)
Run from anywhere: python3 src/main/assets-src/make_nd_assets.py"""
import os, zipfile

ASSETS = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'assets')

AGREEMENT = """用户注册协议

一、在注册帐号前，请仔细阅读本协议。点击注册即表示您同意本协议的全部内容。
二、您应提供真实、准确的注册信息，并妥善保管帐号和密码。因您保管不善造成的损失由您自行承担。
三、您不得利用帐号发布违反法律法规或侵害他人合法权益的内容。
四、我们将依法保护您的个人信息，未经您同意不会向第三方提供，法律另有规定的除外。
五、对违反本协议的帐号，我们有权暂停或终止提供服务。
六、本协议的修改将在平台内公布，修改后继续使用服务即视为接受修改后的协议。
"""

PROVINCES = [
    ('11', '北京', ['东城区', '西城区', '海淀区', '朝阳区']),
    ('31', '上海', ['黄浦区', '徐汇区', '浦东新区']),
    ('33', '浙江', ['杭州', '宁波', '温州']),
    ('35', '福建', ['福州', '厦门', '泉州', '漳州']),
    ('44', '广东', ['广州', '深圳', '珠海']),
    ('51', '四川', ['成都', '绵阳']),
    ('71', '台湾', ['台北']),
]


def city_csv():
    rows = []
    for pid, name, cities in PROVINCES:
        rows.append('%s,%s,0,1' % (pid, name))
        for i, city in enumerate(cities):
            rows.append('%s%02d,%s,%s,2' % (pid, i + 1, city, pid))
    return ('\n'.join(rows) + '\n').encode('gbk')


def write(name, entry, data):
    with zipfile.ZipFile(os.path.join(ASSETS, name), 'w', zipfile.ZIP_DEFLATED) as z:
        z.writestr(entry, data)


if __name__ == '__main__':
    os.makedirs(ASSETS, exist_ok=True)
    write('nd_res.zip', 'nd_regist_agreement.txt', AGREEMENT.encode('utf-8'))
    write('nd3_res.zip', 'city.csv', city_csv())
